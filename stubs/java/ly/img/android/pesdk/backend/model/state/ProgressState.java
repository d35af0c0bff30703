// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class ProgressState extends StateObservable {
    private float exportProgress;

    public void notifyExportStart() {
        exportProgress = 0f;
    }

    public void notifyExportFinish() {
        exportProgress = 1f;
    }

    public float getExportProgress() {
        return exportProgress;
    }
}
