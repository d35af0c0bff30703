package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

/**
 * Item for colors in a ListAdapter.
 * Displays {@link ly.img.android.pesdk.backend.model.config.ColorAsset}
 */
public class ColorItem extends AbstractItem {
    public static final Parcelable.Creator<ColorItem> CREATOR = new Parcelable.Creator<ColorItem>() {
        @Override
        public ColorItem createFromParcel(Parcel source) {
            return new ColorItem(source);
        }

        @Override
        public ColorItem[] newArray(int size) {
            return new ColorItem[size];
        }
    };

    /**
     * Identity of this item: equals and hashCode both go through it, so it must be non-null.
     */
    private ColorAsset data;

    /**
     * Inits and sets the data of this Item
     *
     * @param name name of this item
     * @param data data of this item
     */
    public ColorItem(String name, ColorAsset data) {
        super(name);
        this.data = data;
    }

    /**
     * Inits and sets the data of this Item
     *
     * @param resId rawData resource id for this item
     * @param data  data of this item
     */
    public ColorItem(int resId, ColorAsset data) {
        super(resId);
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorItem && data.equals(((ColorItem) o).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    /**
     * Color swatches are drawn from the color value, not from a stored thumbnail source.
     */
    @Override
    public boolean hasStaticThumbnail() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(1);
    }

    /**
     * The size argument is ignored: the result is always a 1 x 1 ARGB_8888 bitmap of the asset's
     * color, and only the first array entry is used.
     */
    @Override
    public Bitmap getThumbnailBitmap(int max) {
        Bitmap createFromBitmap = null;

        int color = data.getColor();
        int[] colorArray = {color, color};

        createFromBitmap = Bitmap.createBitmap(colorArray, 1, 1, Bitmap.Config.ARGB_8888);

        return createFromBitmap;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_color;
    }

    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return ColorViewHolder.class;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written through getData() so a subclass that overrides it decides which asset is stored;
        // the Parcel constructor reads it back after the AbstractItem fields.
        dest.writeParcelable(this.getData(), flags);
    }

    protected ColorItem(Parcel in) {
        super(in);
        this.data = in.readParcelable(ColorAsset.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the color data of this Item.
     *
     * @return data of this item
     */
    public ColorAsset getData() {
        return data;
    }
}
