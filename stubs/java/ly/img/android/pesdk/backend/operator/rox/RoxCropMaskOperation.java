// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// The step has nothing to draw without GL; it only keeps its dirty flag.
package ly.img.android.pesdk.backend.operator.rox;

public class RoxCropMaskOperation extends RoxOperation {
}
