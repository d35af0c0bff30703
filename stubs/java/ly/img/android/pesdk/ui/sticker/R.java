// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// The SDK's resources are not here either: its resource ids are 0 (no resource).
package ly.img.android.pesdk.ui.sticker;

public final class R {
    public static final class layout {
        public static final int imgly_list_item_sticker = 0;
        public static final int imgly_list_item_sticker_category = 0;
    }
}
