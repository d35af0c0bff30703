// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.operator.preview;

/** The preview step that applies the filter; without GL it has nothing to draw. */
public abstract class GlFilterOperation extends GlOperation {
}
