package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

/**
 * Color item whose color is set at runtime by a pipette instead of being fixed when it is built.
 */
public class ColorPipetteItem extends ColorItem {
    public static final Parcelable.Creator<ColorPipetteItem> CREATOR = new Parcelable.Creator<ColorPipetteItem>() {
        @Override
        public ColorPipetteItem createFromParcel(Parcel source) {
            return new ColorPipetteItem(source);
        }

        @Override
        public ColorPipetteItem[] newArray(int size) {
            return new ColorPipetteItem[size];
        }
    };

    /**
     * -1 marks "never dropped"; see hasLastPipettePosition.
     */
    private float pipettePositionX = -1;
    private float pipettePositionY = -1;
    // Same asset instance as held by ColorItem, also after unparceling
    private ColorPickerAsset data = (ColorPickerAsset) super.getData();

    /**
     * Inits this Item with a name resource and an empty ColorPickerAsset
     *
     * @param resId rawData resource id for this item
     */
    public ColorPipetteItem(int resId) {
        // Both constructors pass a ColorPickerAsset, which the cast in the data field initializer
        // depends on.
        super(resId, new ColorPickerAsset(0));
    }

    public ColorPipetteItem(String name) {
        super(name, new ColorPickerAsset(0));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorPipetteItem && data.equals(((ColorPipetteItem) o).data);
    }

    /**
     * Changes the asset that equals and hashCode depend on, so an item stored in a hashed
     * collection must not be recolored while it is stored there.
     */
    public void setColor(int color) {
        data.setColor(color);
    }

    @Override
    public Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(1);
    }

    /**
     * The size is ignored; the result is always a 1 x 1 bitmap of the current picker color.
     */
    @Override
    public Bitmap getThumbnailBitmap(int max) {
        int color = data.getColor();
        int[] colorArray = {color, color};

        return Bitmap.createBitmap(colorArray, 1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Returns the x position of the last time the pipette was
     * dropped on the bitmap
     *
     * @return the x pipette position
     */
    public float getPipettePositionX() {
        return pipettePositionX;
    }

    /**
     * Returns the y position of the last time the pipette was
     * dropped on the bitmap
     *
     * @return the y pipette position
     */
    public float getPipettePositionY() {
        return pipettePositionY;
    }

    /**
     * Returns true if the pipette has dropped before
     *
     * @return true if the pipette position has dropped before
     */
    public boolean hasLastPipettePosition() {
        // Both coordinates must be above 0, so a drop exactly on the x = 0 or y = 0 edge reads as
        // no position.
        return pipettePositionX > 0 && pipettePositionY > 0;
    }


    /**
     * Sets the x position of the pipette if it is dropped on
     * to the bitmap
     *
     * @param pipettePositionX the x pipette position on the bitmap
     */
    public void setPipettePositionX(float pipettePositionX) {
        this.pipettePositionX = pipettePositionX;
    }

    /**
     * Sets the y position of the pipette if it is dropped on
     * to the bitmap
     *
     * @param pipettePositionY the y pipette position on the bitmap
     */
    public void setPipettePositionY(float pipettePositionY) {
        this.pipettePositionY = pipettePositionY;
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public boolean hasStaticThumbnail() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_color_pipette;
    }

    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return ColorViewHolder.class;
    }

    /**
     * Only the ColorItem fields are written; the pipette position is not parceled and is -1 again
     * after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ColorPipetteItem(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the ColorAsset of this Item
     */
    @Override
    public ColorAsset getData() {
        return data;
    }

    /**
     * Color asset whose color can change after it is built, through setColor.
     */
    public static class ColorPickerAsset extends ColorAsset {

        public static final Parcelable.Creator<ColorPickerAsset> CREATOR = new Parcelable.Creator<ColorPickerAsset>() {
            @Override
            public ColorPickerAsset createFromParcel(Parcel source) {
                return new ColorPickerAsset(source);
            }

            @Override
            public ColorPickerAsset[] newArray(int size) {
                return new ColorPickerAsset[size];
            }
        };

        /**
         * getColor and setColor use this field, not the value passed to the ColorAsset
         * constructor.
         */
        private int color;

        protected ColorPickerAsset(int color) {
            super(color);
        }

        protected ColorPickerAsset(Parcel in) {
            super(in);
            this.color = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.color);
        }

        /**
         * Equal only when the class is the same, ColorAsset.equals agrees, and the picker colors
         * match.
         */
        @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            ColorPickerAsset that = (ColorPickerAsset) o;

            return color == that.color;

        }

        @Override
        public int getColor() {
            return color;
        }

        /**
         * Set color as int
         *
         * @param color new color code to set
         */
        public void setColor(int color) {
            this.color = color;
        }

    }
}
