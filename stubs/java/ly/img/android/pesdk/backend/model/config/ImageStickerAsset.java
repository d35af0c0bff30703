// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ImageStickerAsset extends AbstractAsset {
    public static final Parcelable.Creator<ImageStickerAsset> CREATOR = new Parcelable.Creator<ImageStickerAsset>() {
        @Override
        public ImageStickerAsset createFromParcel(Parcel source) {
            return new ImageStickerAsset(source);
        }

        @Override
        public ImageStickerAsset[] newArray(int size) {
            return new ImageStickerAsset[size];
        }
    };

    private final ImageSource stickerSource;

    @Deprecated
    public ImageStickerAsset(String id, ImageSource stickerSource) {
        super(id);
        this.stickerSource = stickerSource;
    }

    protected ImageStickerAsset(Parcel in) {
        super(in);
        this.stickerSource = in.readParcelable(ImageSource.class.getClassLoader());
    }

    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        return ImageStickerAsset.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(stickerSource, flags);
    }
}
