// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android;

public enum IMGLYProduct {
    PESDK,
    VESDK
}
