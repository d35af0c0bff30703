// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.assets.sticker.emoticons;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;

public final class StickerPackEmoticons {
    private StickerPackEmoticons() {
    }

    /** The emoticon stickers are SDK assets that are not here: the category is empty. */
    public static StickerCategoryItem getStickerCategory() {
        return new StickerCategoryItem("imgly_sticker_category_emoticons", "Emoticons", ImageSource.create(0),
                new ImageStickerItem[0]);
    }
}
