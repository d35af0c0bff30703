// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class EditorShowState extends StateObservable {
    private final Rect previewRect = new Rect();
    private int uiOverlayRedraws;

    public void setPreviewSize(int x, int y, int width, int height) {
        previewRect.set(x, y, x + width, y + height);
    }

    /** There is no editor UI overlay here; a redraw request is only counted. */
    public void triggerUiOverlayRedraw() {
        uiOverlayRedraws++;
    }
}
