// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.assets.frame.basic;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public final class FramePackBasic {
    private FramePackBasic() {
    }

    /** The pack's frames are SDK assets that are not here: the pack is empty. */
    public static DataSourceArrayList<AbstractIdItem> getFramePack() {
        return new DataSourceArrayList<>();
    }
}
