package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * This class represents a Simple Option Item for any Option ListAdapter
 *
 * @see {@link ly.img.android.pesdk.ui.adapter.DataSourceListAdapter}
 */
public class OptionItem extends AbstractItem {
    public static final Parcelable.Creator<OptionItem> CREATOR = new Parcelable.Creator<OptionItem>() {
        public OptionItem createFromParcel(Parcel source) {
            return new OptionItem(source);
        }

        public OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }
    };

    /**
     * Numeric option id, separate from the string ids of AbstractIdItem; it plays no part in
     * equality.
     */
    protected int id;

    /**
     * Inits this Option and sets the option id
     *
     * @param id id of this option
     */
    public OptionItem(int id) {
        // No name or thumbnail is set, so getName() returns null and no thumbnail bitmap is
        // available.
        this.id = id;
    }

    /**
     * Inits this Option with an ID, a name and an thumbnail imageSource
     *
     * @param id        Identification number for this item
     * @param name      rawData of this option item
     * @param thumbnail The thumbnail imageSource for this item
     */
    public OptionItem(int id, String name, ImageSource thumbnail) {
        super(name, thumbnail);

        this.id = id;
    }

    /**
     * Inits this Option with an ID and a name
     *
     * @param id   Identification number for this item
     * @param name rawData of this option item
     */
    public OptionItem(int id, String name) {
        super(name);
        this.id = id;
    }

    /**
     * Inits this Option with an ID, a name and an thumbnail imageSource
     *
     * @param id        Identification number for this item
     * @param resId     rawData of this option item
     * @param thumbnail The thumbnail imageSource for this item
     */
    public OptionItem(int id, int resId, ImageSource thumbnail) {
        super(resId, thumbnail);

        this.id = id;
    }

    /**
     * Inits this Option with an ID and a name resource
     *
     * @param id    Identification number for this item
     * @param resId rawData of this option item
     */
    public OptionItem(int id, int resId) {
        super(resId);
        this.id = id;
    }

    /**
     * Equality is identity: two options with the same id and name are still different items.
     * hashCode is not overridden, so it stays identity-based to match.
     */
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        return o == this;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    /**
     * Returns the option id
     *
     * @return Identification number for this item
     */
    public int getId() {
        return id;
    }

    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    /**
     * Write order is the AbstractItem fields, then the id; the Parcel constructor reads them in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
    }

    protected OptionItem(Parcel in) {
        super(in);
        this.id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
