// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.state.manager;

/** A settings or state model; it knows the state handler it belongs to, if any. */
public abstract class StateObservable {
    private StateHandler stateHandler;

    void bindStateHandler(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    protected StateHandler getStateHandler() {
        return stateHandler;
    }

    /** Another model of the same editor: from the state handler, else a fresh one. */
    protected <T extends StateObservable> T getModel(Class<T> type) {
        if (stateHandler != null) return stateHandler.getStateModel(type);
        return StateHandler.createModel(type);
    }
}
