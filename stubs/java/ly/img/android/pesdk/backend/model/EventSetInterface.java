// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model;

import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public interface EventSetInterface {
    interface TimeOutCallback {
        void call(EventSetInterface eventSet, Object target);
    }

    boolean hasInitCall(String event);

    <T extends StateObservable> T getStateModel(Class<T> type);

    void setTimeOut(int millis, Object target, TimeOutCallback callback);
}
