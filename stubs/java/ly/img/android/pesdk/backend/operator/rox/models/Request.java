// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.operator.rox.models;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RecyclerMark;

/** A request for (a region of) the source. */
public class Request {
    private MultiRect region;
    private boolean previewMode;
    private float sourceSampling = 1f;

    public static Request obtainIn(RecyclerMark mark) {
        return new Request();
    }

    public MultiRect getRegion() {
        return region;
    }

    public void setRegion(MultiRect region) {
        this.region = region;
    }

    public void setIsPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public float getSourceSampling() {
        return sourceSampling;
    }

    public void setSourceSampling(float sourceSampling) {
        this.sourceSampling = sourceSampling;
    }
}
