// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// No OpenGL rendering is done by the stand-in: a render request redraws the view.
package ly.img.android.opengl.egl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.ui.activity.StateHandlerAware;

public abstract class GLSurfaceView extends SurfaceView {
    private float uiDensity = 1f;
    private EditorShowState ownShowState;

    public GLSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUiDensity(float uiDensity) {
        this.uiDensity = uiDensity;
    }

    /** The show state of the editor this view is in, or the view's own when it is in none. */
    protected EditorShowState getShowState() {
        if (getContext() instanceof StateHandlerAware) {
            return ((StateHandlerAware) getContext()).getStateHandler().getStateModel(EditorShowState.class);
        }
        if (ownShowState == null) ownShowState = new EditorShowState();
        return ownShowState;
    }

    public void requestRender() {
        render(false);
    }

    /** Nothing is drawn with GL here; a render request redraws the view. */
    public void render(boolean force) {
        postInvalidate();
    }
}
