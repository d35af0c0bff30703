// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.constant;

public enum BlendMode {
    NORMAL,
    DARKEN,
    SCREEN,
    LIGHTEN,
    OVERLAY,
    MULTIPLY,
    SOFT_LIGHT,
    HARD_LIGHT,
    COLOR_BURN
}
