/*
 * A selectable sticker category entry that stores the class of a CustomStickersFragment together
 * with its id, name and preview image. The two public constructors differ only in whether the name
 * is a string resource id or a plain string. When parceled, the class object is written after the
 * parent's fields as a Serializable, and the parcel constructor reads it back in the same
 * position.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment

open class CustomStickerCategoryItem : AbstractIdItem {

    /**
     * Return the class of the stickerFragment
     */
    val fragmentClass: Class<out CustomStickersFragment>

    /**
     * Create a new AbstractCategoryItem of a stickerFragment
     * @param id the optionId of this SpriteSheet
     * @param previewSource the thumbnail of this SpriteSheet
     * @param fragmentClass the class of the StickerListFragment to pass
     */
    constructor(
        id: String,
        fragmentClass: Class<out CustomStickersFragment>,
        name: Int,
        previewSource: ImageSource
    ) : super(id, name, previewSource) {
        this.fragmentClass = fragmentClass
    }


    constructor(
        id: String,
        fragmentClass: Class<out CustomStickersFragment>,
        name: String,
        previewSource: ImageSource
    ) : super(id, name, previewSource) {
        this.fragmentClass = fragmentClass
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Because of type erasure, this cast only checks that the value is a Class. It does not
        // check that the class extends CustomStickersFragment.
        this.fragmentClass = parcel.readSerializable() as Class<out CustomStickersFragment>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // This must come after the parent's fields to match the read order in the parcel
        // constructor.
        dest.writeSerializable(fragmentClass)
    }


    /**
     * Uses the sticker module's category row layout instead of the generic option row.
     */
    override val layout: Int
        get() = R.layout.imgly_list_item_sticker_category

    override fun isSelectable(): Boolean {
        return true
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomStickerCategoryItem> =
            object : Parcelable.Creator<CustomStickerCategoryItem> {
                override fun newArray(size: Int): Array<CustomStickerCategoryItem?> =
                    arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): CustomStickerCategoryItem {
                    return CustomStickerCategoryItem(source)
                }
            }
    }
}
