package ly.img.android.pesdk.ui.panels.item

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.brush.R as BrushR
import ly.img.android.pesdk.utils.ColorFillSource

/**
 * Specialization for BrushOptions. Usually this will be only displayed as one option but no one
 * prevent you to use this twice and more. Because this are standalone GUI elements.
 * But the i can imagin some border cases for this.
 */
class BrushColorOption : BrushOption {

    /**
     * The two layered images from which getColoredBitmap builds the thumbnail for the current
     * color.
     */
    private val colorFillSource = ColorFillSource(
        ImageSource.create(R.drawable.imgly_icon_option_selected_brush_color_bg),
        ImageSource.create(R.drawable.imgly_icon_option_selected_brush_color_fill)
    )

    private var color: Int = 0

    /**
     * Create a BrushColor with specific color code
     */
    constructor(id: Int, color: Int) : super(
        id,
        BrushR.string.pesdk_brush_button_color
    ) {
        this.color = color
    }

    constructor(parcel: Parcel) : super(parcel) {
        this.color = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The color is written after the parent fields, matching the read order in the Parcel
        // constructor.
        dest.writeInt(color)
    }

    /**
     * Generates a bitmap only with this color
     * @return a bitmap with the color
     */
    override fun getThumbnailBitmap(): Bitmap {
        // This delegates to the sized variant. That variant ignores its argument, so the 1 has no
        // effect.
        return getThumbnailBitmap(1)
    }

    /**
     * Generates a bitmap only with this color
     * @param maxWidth the maximum side length of the bitmap
     * @return a bitmap with the color
     */
    override fun getThumbnailBitmap(maxWidth: Int): Bitmap {
        // maxWidth is not used here. The result depends only on colorFillSource and the current
        // color.
        return colorFillSource.getColoredBitmap(color)
    }

    /**
     * A helper for the UI. If you can get a static thumbnail or not.
     */
    override fun hasStaticThumbnail(): Boolean {
        // The thumbnail changes with setColor, so the UI must not cache it as a static image.
        return false
    }

    override fun isSelectable(): Boolean {
        // This option never takes part in list selection.
        return false
    }

    /**
     * Set the selected color from this option.
     */
    fun setColor(color: Int) {
        // Only the field changes here. Views already bound keep the old thumbnail until they are
        // bound again.
        this.color = color
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrushColorOption> =
            object : Parcelable.Creator<BrushColorOption> {
                override fun newArray(size: Int): Array<BrushColorOption?> = arrayOfNulls(size)
                override fun createFromParcel(source: Parcel): BrushColorOption {
                    return BrushColorOption(source)
                }
            }
    }
}
