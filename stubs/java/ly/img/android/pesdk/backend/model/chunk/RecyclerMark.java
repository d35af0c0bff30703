// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.chunk;

public class RecyclerMark {
    public static RecyclerMark obtain() {
        return new RecyclerMark();
    }

    public void recycle() {
    }
}
