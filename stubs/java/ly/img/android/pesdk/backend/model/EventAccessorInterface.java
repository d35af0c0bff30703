// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model;

import java.util.Map;

public interface EventAccessorInterface {
    interface Call {
        void call(EventSetInterface eventSet, Object target, boolean isInit);
    }

    Call getInitCall();

    Map<String, Call> getMainThreadCalls();

    Map<String, Call> getSynchronyCalls();

    Map<String, Call> getWorkerThreadCalls();
}
