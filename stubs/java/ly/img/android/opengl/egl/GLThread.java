// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.opengl.egl;

public class GLThread extends Thread {
    public boolean lowPriority;

    public GLThread(Runnable runnable, String name) {
        super(runnable, name);
    }
}
