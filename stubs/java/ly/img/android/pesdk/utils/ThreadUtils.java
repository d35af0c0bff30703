// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.utils;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean thisIsUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public abstract static class SequencedThreadRunnable implements Runnable {
        private final String name;

        public SequencedThreadRunnable(String name) {
            this.name = name;
        }
    }
}
