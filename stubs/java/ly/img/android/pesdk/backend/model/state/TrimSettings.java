// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import java.util.concurrent.TimeUnit;

import ly.img.android.pesdk.backend.model.state.manager.Settings;

public class TrimSettings extends Settings {
    public enum ForceTrim {
        SILENT,
        IF_NEEDED,
        ALWAYS
    }

    private long maximumVideoLengthMillis = -1;
    private ForceTrim forceTrimMode = ForceTrim.SILENT;

    public void setMaximumVideoLength(long length, TimeUnit unit) {
        maximumVideoLengthMillis = unit.toMillis(length);
    }

    public void setForceTrimMode(ForceTrim mode) {
        forceTrimMode = mode;
    }
}
