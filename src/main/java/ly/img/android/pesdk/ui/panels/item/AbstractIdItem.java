package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * This Abstract class represents a basic Item that ensures an android resource and a ID that
 * could be used to identify its content
 */
public abstract class AbstractIdItem extends AbstractItem {
    /**
     * Sentinel passed on as the max size when a thumbnail is requested without a size.
     */
    protected static final int ORIGINAL_THUMBNAIL_SIZE = -1;

    protected final String id;

    /**
     * Looks the asset up in the given map by this item's id; the cast to T is unchecked.
     */
    @SuppressWarnings("unchecked")
    public <T extends AbstractAsset> T getData(ConfigMap<T> configMap) {
        return configMap.get(getId());
    }

    /**
     * Inits this Item with an ID and sets the name via resource id from {@link
     * ly.img.android.PESDK.AppResource}
     *
     * @param id    Identification for this item
     * @param resId rawData resource Id for this item
     */
    protected AbstractIdItem(String id, int resId) {
        // The resource is resolved once here, so the name does not follow later locale or resource
        // changes.
        this(id, PESDK.getAppResource().getString(resId));
    }

    /**
     * Inits this Item with an ID and sets the name via resource id from {@link
     * ly.img.android.PESDK.AppResource}
     *
     * @param id        Identification for this item
     * @param resId     rawData resource Id for this Item
     * @param thumbnail The thumbnail imageSource for this item
     */
    protected AbstractIdItem(String id, int resId, ImageSource thumbnail) {
        this(id, PESDK.getAppResource().getString(resId), thumbnail);
    }

    /**
     * Inits this Item with an ID and name
     *
     * @param id   Identification for this item
     * @param name rawData name for this item
     */
    protected AbstractIdItem(String id, String name) {
        this(id, name, null);
    }

    /**
     * Inits this Item with an ID and name
     *
     * @param id        Identification for this item
     * @param name      rawData name for this item
     * @param thumbnail The thumbnail imageSource for this item
     */
    protected AbstractIdItem(String id, String name, ImageSource thumbnail) {
        super(name, thumbnail);
        this.id = id;
    }

    /**
     * Inits this Item with an ID
     *
     * @param id rawData id for this item
     */
    protected AbstractIdItem(String id) {
        this(id, (String) null);
    }


    /**
     * Equality is the exact runtime class plus the id, so the id must be non-null before this item
     * is compared or hashed.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractIdItem item = (AbstractIdItem) o;

        return getId().equals(item.getId());

    }

    /**
     * Kept consistent with equals: equal ids give equal hashes.
     */
    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * Parcel order is the AbstractItem fields first, then the id; the Parcel constructor must read
     * them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected AbstractIdItem(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the ID of this item
     *
     * @return id of this item
     */
    public String getId() {
        return id;
    }
}
