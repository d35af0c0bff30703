package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.DialogFragment

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * ImageStickerOption uses a Thumbnail as preview and display it inside to ImageSticker
 */
open class MetadataImageStickerItem : ImageStickerItem {

    /**
     * Returns the DialogFragment that attached to this item
     * @see StickerCategoryItem
     */
    val fragmentClass: Class<out DialogFragment>

    /**
     * Create an [ImageStickerItem]
     * @param id see: [AbstractIdItem]
     * @param name see: [OptionItem]
     * @param previewSource the [ImageSource]
     */
    constructor(
        id: String,
        fragmentClass: Class<out DialogFragment>,
        name: Int,
        previewSource: ImageSource)
            : super(id, name, previewSource) {

        // fragmentClass is only stored here and not instantiated. The same holds for the
        // String-name constructor.
        this.fragmentClass = fragmentClass
    }

    /**
     * Create an [ImageStickerItem]
     * @param id see: [AbstractIdItem]
     * @param name see: [OptionItem]
     * @param previewSource the [ImageSource]
     */
    constructor(
        id: String,
        fragmentClass: Class<out DialogFragment>,
        name: String,
        previewSource: ImageSource)
            : super(id, name, previewSource) {

        this.fragmentClass = fragmentClass
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The value is read after the ImageStickerItem fields, in writeToParcel order. The cast to
        // a DialogFragment class is unchecked.
        this.fragmentClass = parcel.readSerializable() as Class<out DialogFragment>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Class is Serializable, so only the class reference goes into the parcel.
        dest.writeSerializable(fragmentClass)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MetadataImageStickerItem> =
            object : Parcelable.Creator<MetadataImageStickerItem> {
                override fun newArray(size: Int): Array<MetadataImageStickerItem?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): MetadataImageStickerItem {
                    return MetadataImageStickerItem(source)
                }
            }
    }
}
