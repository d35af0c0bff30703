// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
// The SDK's resources are not here either: its resource ids are 0 (no resource).
package ly.img.android.pesdk.ui;

public final class R {
    public static final class layout {
        public static final int imgly_list_item_activatable_option = 0;
        public static final int imgly_list_item_color = 0;
        public static final int imgly_list_item_color_pipette = 0;
        public static final int imgly_list_item_folder = 0;
        public static final int imgly_list_item_option = 0;
        public static final int imgly_list_item_space = 0;
        public static final int imgly_list_item_tool = 0;
    }

    public static final class drawable {
        public static final int imgly_icon_option_selected_brush_color_bg = 0;
        public static final int imgly_icon_option_selected_brush_color_fill = 0;
    }
}
