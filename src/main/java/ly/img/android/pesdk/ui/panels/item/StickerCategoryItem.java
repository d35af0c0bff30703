package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.sticker.R;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * Item for Stickers in an ListAdapter.
 * Displays an Array of {@link ImageStickerItem}
 */
public class StickerCategoryItem extends AbstractIdItem {
    public static final Parcelable.Creator<StickerCategoryItem> CREATOR = new Parcelable.Creator<StickerCategoryItem>() {
        public StickerCategoryItem createFromParcel(Parcel source) {
            return new StickerCategoryItem(source);
        }

        public StickerCategoryItem[] newArray(int size) {
            return new StickerCategoryItem[size];
        }
    };
    protected final DataSourceArrayList<ImageStickerItem> data;

    /**
     * Inits this Item with an id, name, preview and sticker list
     *
     * @param id         This items id
     * @param resId      raw data id
     * @param previewSrc an image source for the preview thumbnail
     * @param list       the Array List of the category items
     */
    public StickerCategoryItem(String id, int resId, ImageSource previewSrc, List<ImageStickerItem> list) {
        super(id, resId, previewSrc);
        data = new DataSourceArrayList<>();
        data.set(list);
    }

    /**
     * Inits this Item with an id, name, preview and sticker list
     *
     * @param id         This items id
     * @param name       raw data
     * @param previewSrc an image source for the preview thumbnail
     * @param list       the Array List of the category items
     */
    public StickerCategoryItem(String id, String name, ImageSource previewSrc, List<ImageStickerItem> list) {
        super(id, name, previewSrc);
        data = new DataSourceArrayList<>();
        data.set(list);
    }

    /**
     * Inits this Item with an id, name, preview and sticker list
     *
     * @param id         This items id
     * @param resId      raw data id
     * @param previewSrc an image source for the preview thumbnail
     * @param list       the Array List of the category items
     */
    public StickerCategoryItem(String id, int resId, ImageSource previewSrc, ImageStickerItem... list) {
        super(id, resId, previewSrc);
        data = new DataSourceArrayList<>();
        // Varargs are wrapped as a list; calling with no stickers gives an empty category.
        data.set(Arrays.asList(list));
    }

    /**
     * Inits this Item with an id, name, preview and sticker list
     *
     * @param id         This items id
     * @param name       raw data
     * @param previewSrc an image source for the preview thumbnail
     * @param list       the Array List of the category items
     */
    public StickerCategoryItem(String id, String name, ImageSource previewSrc, ImageStickerItem... list) {
        super(id, name, previewSrc);
        data = new DataSourceArrayList<>();
        data.set(Arrays.asList(list));
    }

    /**
     * Equal when the ids and the sticker lists are both equal; instanceof lets subclasses compare
     * equal to this class.
     */
    @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (o instanceof StickerCategoryItem) {
            StickerCategoryItem that = (StickerCategoryItem) o;
            return id.equals(that.id) && data.equals(that.data);
        }
        return false;
    }

    /**
     * Uses only the sticker list, which stays consistent with equals because equal items always
     * have equal lists.
     */
    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_sticker_category;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stickers are written after the AbstractIdItem fields, and the Parcel constructor reads
        // them in the same order.
        dest.writeList(this.data);
    }

    protected StickerCategoryItem(Parcel in) {
        super(in);

        DataSourceArrayList<ImageStickerItem> list = DataSourceArrayList.createTypedDataSourceArrayList(in, ImageStickerItem.class.getClassLoader());
        // A missing list in the Parcel becomes an empty list, so data is never null after
        // unparceling.
        this.data = list == null ? new DataSourceArrayList<>() : list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the List of Stickers as an iterable ArrayList
     */
    public ArrayList<ImageStickerItem> getStickerList() {
        return data;
    }

    /**
     * Only delegates to AbstractIdItem.getData, which looks up the asset by this category's id.
     */
    @Deprecated
    @Override
    public <T extends AbstractAsset> T getData(ConfigMap<T> configMap) {
        return super.getData(configMap);
    }
}
