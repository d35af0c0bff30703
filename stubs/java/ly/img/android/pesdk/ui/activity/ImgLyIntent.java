// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.activity;

public final class ImgLyIntent {
    public static final String RESULT_IMAGE_URI = "RESULT_IMAGE_URI";
    public static final String SOURCE_IMAGE_URI = "SOURCE_IMAGE_URI";
    public static final String SETTINGS_LIST = "SETTINGS_LIST";

    private ImgLyIntent() {
    }
}
