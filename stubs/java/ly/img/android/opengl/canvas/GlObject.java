// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// No OpenGL rendering is done by the stand-in; GL objects only keep their state.
package ly.img.android.opengl.canvas;

public abstract class GlObject {
    public abstract void onRelease();
}
