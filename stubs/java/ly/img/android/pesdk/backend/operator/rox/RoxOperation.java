// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerBindable;

/** One step of the editor's render pipeline; there is no GL here, so a step only does its non-drawing work. */
public abstract class RoxOperation implements StateHandlerBindable {
    private StateHandler stateHandler;
    private volatile boolean dirty = true;

    @Override
    public StateHandler getStateHandler() {
        return stateHandler;
    }

    @Override
    public void setStateHandler(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public void flagAsDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    /** Does the step's work; called when the step is dirty or an export runs. */
    public void render(boolean export) {
        dirty = false;
    }

    public void onRelease() {
    }
}
