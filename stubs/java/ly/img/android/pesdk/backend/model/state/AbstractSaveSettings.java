// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

import java.io.File;

import ly.img.android.IMGLY;
import ly.img.android.pesdk.backend.model.constant.OutputMode;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/** Where an editor run writes its result. */
public abstract class AbstractSaveSettings extends Settings {
    private Uri outputUri;
    private boolean outputToTemp;
    private String outputName;
    private OutputMode outputMode = OutputMode.EXPORT_IF_NECESSARY;

    protected abstract String getFileExtension();

    public void setOutputToUri(Uri uri) {
        outputUri = uri;
        outputToTemp = false;
    }

    public void setOutputToTemp() {
        outputToTemp = true;
        outputUri = null;
    }

    public void setOutputName(String name) {
        outputName = name;
    }

    public void setOutputMode(OutputMode mode) {
        outputMode = mode;
    }

    /** The output uri; for a temp output, a file in the app's cache dir. */
    public Uri getOutputUri() {
        if (outputUri == null && outputToTemp) {
            String name = (outputName != null ? outputName : "imgly_" + System.currentTimeMillis()) + getFileExtension();
            outputUri = Uri.fromFile(new File(IMGLY.getAppContext().getCacheDir(), name));
        }
        return outputUri;
    }
}
