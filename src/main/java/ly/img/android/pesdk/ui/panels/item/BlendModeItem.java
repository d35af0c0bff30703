/*
 * Holds one BlendMode as a list item, shown with the blend-mode layout and view holder. Equality
 * and hash use only the mode, not the inherited id. When parcelled, the parent writes its own
 * fields first, then this class adds the mode's ordinal; the parcel constructor reads them back in
 * that same order.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.overlay.R;
import ly.img.android.pesdk.ui.viewholder.BlendModeViewHolder;

/**
 * Item for BlendModes in an ListAdapter.
 * Displays {@link BlendMode}
 */
public class BlendModeItem extends AbstractIdItem {
    public static final Parcelable.Creator<BlendModeItem> CREATOR = new Parcelable.Creator<BlendModeItem>() {
        public BlendModeItem createFromParcel(Parcel source) {
            return new BlendModeItem(source);
        }

        public BlendModeItem[] newArray(int size) {
            return new BlendModeItem[size];
        }
    };

    protected BlendMode mode;

    public BlendModeItem(String id, BlendMode mode) {
        super(id);
        this.mode = mode;
    }

    /**
     * The mode's enum constant name becomes the id and the resource string the display name, so
     * mode must be non-null here.
     */
    public BlendModeItem(int resId, BlendMode mode) {
        super(mode.name(), resId);
        this.mode = mode;
    }

    @SuppressWarnings({"SimplifiableIfStatement", "EqualsWhichDoesntCheckParameterClass"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BlendModeItem that = (BlendModeItem) o;

        // Items with different ids but the same mode are equal, which keeps equals in line with
        // hashCode.
        return mode == that.mode;

    }

    @Override
    public int hashCode() {
        return mode != null ? mode.hashCode() : 0;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_blend_mode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stores the ordinal, e.g. the third constant as 2, with -1 marking a null mode.
        dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return BlendModeViewHolder.class;
    }

    protected BlendModeItem(Parcel in) {
        super(in);
        int tmpMode = in.readInt();
        // Reads only after super(in) so the int lines up after the id; the ordinal indexes
        // BlendMode.values().
        this.mode = tmpMode == -1 ? null : BlendMode.values()[tmpMode];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the {@link BlendMode} of this Item
     *
     * @return the blendMode of this Item
     */
    public BlendMode getMode() {
        return mode;
    }
}
