// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class ProgressState extends StateObservable {
    private boolean exporting;
    private float exportProgress;

    public void notifyExportStart() {
        exporting = true;
        exportProgress = 0f;
    }

    public void setExportProgress(float progress) {
        exportProgress = progress;
    }

    public void notifyExportFinish() {
        exporting = false;
        exportProgress = 1f;
    }

    public float getExportProgress() {
        return exportProgress;
    }

    public boolean isExporting() {
        return exporting;
    }
}
