package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.UUID;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.viewholder.FolderViewHolder;

/**
 * This class represents a FolderItem within an ListAdapter with subitems
 *
 * @see {@link ly.img.android.pesdk.ui.adapter.DataSourceListAdapter}
 */
public class FolderItem<T extends AbstractIdItem> extends AbstractIdItem {
    /**
     * Raw-typed creator, so the type of the subitems is not checked when a folder is unparceled.
     */
    public final static Parcelable.Creator<FolderItem> CREATOR = new Parcelable.Creator<FolderItem>() {
        @Override
        public FolderItem createFromParcel(Parcel source) {
            return new FolderItem(source);
        }

        @Override
        public FolderItem[] newArray(int size) {
            return new FolderItem[size];
        }
    };

    /**
     * Folders built without an explicit id get a new UUID, so two such folders with the same
     * content are never equal.
     */
    private static String getRandomId() {
        return UUID.randomUUID().toString();
    }

    private DataSourceIdItemList<T> itemList;
    private boolean isOpen = false;

    /**
     * Inits a Folder with a random Identification and a name
     *
     * @param name    rawData name for this item
     * @param preview The thumbnail imageSource for this item
     * @param list    a iterable item list of all folder items
     */
    public FolderItem(String name, ImageSource preview, List<T> list) {
        super(getRandomId(), name, preview);
        // Each constructor wraps the given list in a DataSourceIdItemList that supports lookup by
        // id.
        this.itemList = new DataSourceIdItemList<>(list);
    }

    /**
     * Inits a Folder with a random Identification and sets the name via resource id from {@link
     * ly.img.android.PESDK.AppResource}
     *
     * @param resId   rawData resource Id for this item
     * @param preview The thumbnail imageSource for this item
     * @param list    a iterable item list of all folder items
     */
    public FolderItem(int resId, ImageSource preview, List<T> list) {
        super(getRandomId(), resId, preview);
        this.itemList = new DataSourceIdItemList<>(list);
    }

    /**
     * Inits a Folder with an Identification and sets the name via resource id from {@link
     * ly.img.android.PESDK.AppResource}
     *
     * @param id      Identification for this item
     * @param resId   rawData resource Id for this item
     * @param preview The thumbnail imageSource for this item
     * @param list    a iterable item list of all folder items
     */
    public FolderItem(String id, int resId, ImageSource preview, List<T> list) {
        super(id, resId, preview);
        this.itemList = new DataSourceIdItemList<>(list);
    }

    /**
     * Inits a Folder with an Identification and name
     *
     * @param id      Identification for this item
     * @param name    rawData name for this item
     * @param preview The thumbnail imageSource for this item
     * @param list    a iterable item list of all folder items
     */
    public FolderItem(String id, String name, ImageSource preview, List<T> list) {
        super(id, name, preview);
        this.itemList = new DataSourceIdItemList<>(list);
    }

    protected FolderItem(Parcel in) {
        super(in);
        // Reads the list written by writeToParcel after the AbstractIdItem fields; subitems are
        // rebuilt with the AbstractIdItem class loader.
        itemList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, AbstractIdItem.class.getClassLoader());

    }


    /**
     * Call with an item to check if the item is within the FolderItemList.
     *
     * @param item the item to find in the folder (id based)
     * @return true if item is in folder
     */
    public boolean contains(AbstractIdItem item) {
        return getItemList().findById(item.getId()) != null;
    }


    public DataSourceIdItemList<T> getItemList() {
        return itemList;
    }

    /**
     * A null list counts as an empty folder.
     */
    public int getFolderSize() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * @return the open / close state of this item
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Sets the open / close state of this item.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_folder;
    }

    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return FolderViewHolder.class;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subitems are written after the id so the Parcel constructor can read them in the same
        // order.
        super.writeToParcel(dest, flags);
        //noinspection unchecked
        dest.writeList(this.itemList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
