package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.View;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * This Abstract class represents a basic Item of a DataSource in a ListAdapter Instance
 *
 * @see {@link ly.img.android.pesdk.ui.adapter.DataSourceListAdapter}
 */
public abstract class AbstractItem implements DataSourceInterface {
    /**
     * Flavor keys a list can pass to getLayout(String); by default the flavor is ignored.
     */
    public static final String FLAVOR_OPTION_LIST = "FLAVOR_OPTION_LIST";
    public static final String FLAVOR_OPTION_LIST_FOLDER_SUBITEM = "FLAVOR_OPTION_LIST_FOLDER_SUBITEM";
    public static final String FLAVOR_QUICK_OPTION_LIST = "FLAVOR_QUICK_OPTION_LIST";
    public static final String FLAVOR_QUICK_OPTION_LIST_FOLDER_SUBITEM = "FLAVOR_QUICK_OPTION_LIST_FOLDER_SUBITEM";
    protected static final int ORIGINAL_THUMBNAIL_SIZE = -1;

    private String name;
    private ImageSource thumbnailSource;
    /**
     * New items start dirty, so they count as changed until setDirtyFlag(false) is called.
     */
    protected boolean isDirty = true;

    /**
     * Inits this Item and sets the name via resource id from {@link ly.img.android.PESDK.AppResource}
     *
     * @param resId rawData resource Id for this item
     */
    protected AbstractItem(int resId) {
        this(PESDK.getAppResource().getString(resId), null);
    }

    /**
     * Inits this Item and sets the name via resource id from {@link ly.img.android.PESDK.AppResource}
     *
     * @param resId     rawData resource Id for this item
     * @param thumbnail The thumbnail imageSource for this item
     */
    protected AbstractItem(int resId, ImageSource thumbnail) {
        this(PESDK.getAppResource().getString(resId), thumbnail);
    }

    /**
     * Inits this Item with a name
     *
     * @param name rawData name for this item
     */
    protected AbstractItem(String name) {
        this(name, null);
    }

    /**
     * Inits this Item with a name and a thumbnail
     *
     * @param name      rawData name for this item
     * @param thumbnail The thumbnail imageSource for this item
     */
    protected AbstractItem(String name, ImageSource thumbnail) {
        this.name = name;
        this.thumbnailSource = thumbnail;
    }

    /**
     * Inits this Item without name and thumbnail
     */
    protected AbstractItem() {
        /* EMPTY */
    }

    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int getLayout();

    /**
     * Default ignores the flavor; subclasses override this to use a different layout per list
     * type.
     */
    @Override
    public int getLayout(String flavor) {
        return getLayout();
    }

    /**
     * Get the thumbnail source of this Item, created from the thumbnail resource id if not set
     */
    public ImageSource getThumbnailSource() {
        if (thumbnailSource == null && getThumbnailResId() != 0) {
            thumbnailSource = ImageSource.create(getThumbnailResId());
        }
        return thumbnailSource;
    }

    /**
     * May be null when the item was built without a name or from a Parcel with none.
     */
    @Override
    public String getName() {
        return name;
    }


    @Override
    public Class<? extends DataSourceListAdapter.RawDataSourceViewHolder> getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    @Override
    public void setDirtyFlag(boolean dirty) {
        isDirty = dirty;
    }

    /**
     * Every item is clickable unless a subclass overrides this.
     */
    public boolean isClickable() {
        return true;
    }

    /**
     * Returns the thumbnail resource id if this Item
     *
     * @return resource id of the thumbnail resource
     */
    public int getThumbnailResId() {
        return thumbnailSource != null ? thumbnailSource.getResourceId() : 0;
    }

    /**
     * Set the name of this Item
     *
     * @param name name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns whether this Item has a thumbnail bitmap or not
     *
     * @return true if this item has a thumbnail bitmap
     */
    public boolean hasStaticThumbnail() {
        return thumbnailSource != null;
    }

    /**
     * Same test as hasStaticThumbnail here, but subclasses may override only hasStaticThumbnail,
     * and then the two differ.
     */
    public boolean hasThumbnail() {
        return thumbnailSource != null;
    }

    public Bitmap getThumbnailBitmap() {
        return getThumbnailBitmap(ORIGINAL_THUMBNAIL_SIZE);
    }

    public Bitmap getThumbnailBitmap(int max) {
        return createThumbnailBitmap(max);
    }

    /**
     * Returns null when there is no thumbnail source. The max is used for both width and height,
     * e.g. 64 asks for at most 64 x 64.
     */
    private Bitmap createThumbnailBitmap(int max) {
        Bitmap thumbBitmap = null;
        if (thumbnailSource != null) {
            thumbBitmap = thumbnailSource.getBitmap(max, max, false);
        }
        return thumbBitmap;
    }

    /**
     * Write order is the name, then the thumbnail source; the Parcel constructor reads them in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeParcelable(this.thumbnailSource, flags);
    }

    @Override
    public void onBind(View view) {
        // Empty to override
    }

    /**
     * Reads what writeToParcel wrote; the ImageSource class loader is needed to rebuild the
     * thumbnail parcelable.
     */
    protected AbstractItem(Parcel in) {
        this.name = in.readString();
        this.thumbnailSource = in.readParcelable(ImageSource.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Set / change the thumbnail source for this item
     *
     * @param thumbnailSource new thumbnail to set
     */
    public void setThumbnailSource(ImageSource thumbnailSource) {
        this.thumbnailSource = thumbnailSource;
    }
}
