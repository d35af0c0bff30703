// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// The SDK's resources are not here either: its resource ids are 0 (no resource).
package ly.img.android.pesdk.backend.sticker_smart;

public final class R {
    public static final class drawable {
        public static final int imgly_smart_time_leafes = 0;
    }
}
