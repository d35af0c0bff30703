// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.sticker.R;

public class ImageStickerItem extends AbstractIdItem {
    public static final Parcelable.Creator<ImageStickerItem> CREATOR = new Parcelable.Creator<ImageStickerItem>() {
        @Override
        public ImageStickerItem createFromParcel(Parcel source) {
            return new ImageStickerItem(source);
        }

        @Override
        public ImageStickerItem[] newArray(int size) {
            return new ImageStickerItem[size];
        }
    };

    public ImageStickerItem(String id, String name, ImageSource previewSource) {
        super(id, name, previewSource);
    }

    public ImageStickerItem(String id, int name, ImageSource previewSource) {
        super(id, name, previewSource);
    }

    protected ImageStickerItem(Parcel in) {
        super(in);
    }

    @Override
    public int getLayout() {
        // Gives 0 here, since this stub's sticker R holds only 0 (no resource); the SDK's own R
        // holds real, nonzero layout ids.
        return R.layout.imgly_list_item_sticker;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
