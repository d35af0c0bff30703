// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorAsset extends AbstractAsset {
    public static final Parcelable.Creator<ColorAsset> CREATOR = new Parcelable.Creator<ColorAsset>() {
        @Override
        public ColorAsset createFromParcel(Parcel source) {
            return new ColorAsset(source);
        }

        @Override
        public ColorAsset[] newArray(int size) {
            return new ColorAsset[size];
        }
    };

    private final int color;

    public ColorAsset(int color) {
        super("color_" + Integer.toHexString(color));
        this.color = color;
    }

    protected ColorAsset(Parcel in) {
        super(in);
        this.color = in.readInt();
    }

    public int getColor() {
        return color;
    }

    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        return ColorAsset.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(color);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorAsset && ((ColorAsset) o).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
