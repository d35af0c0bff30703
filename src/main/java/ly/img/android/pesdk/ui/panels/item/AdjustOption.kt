package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.R

/**
 * AdjustOption have an [min] and a [max] value for their configuration
 */
open class AdjustOption : OptionItem {

    /**
     * Get lower bound of the current option
     */
    /**
     * Set lower bound of the current option
     */
    var min: Float = 0.toFloat()

    /**
     * Get upper bound of the current option
     */
    /**
     * Set upper bound of the current option
     */
    var max: Float = 0.toFloat()

    override val layout: Int
        get() = R.layout.imgly_list_item_option

    /**
     * @param id Unique option id mostly used for adapters
     * @param name The stringId for the name of the option
     * @param iconSource An [ImageSource] for the icon of the option
     * @param min Minimum value of this slider
     * @param max Maximum value of this slider
     */
    @JvmOverloads constructor(id: Int, name: Int, iconSource: ImageSource, min: Float = DEFAULT_MIN, max: Float = DEFAULT_MAX) : super(id, name, iconSource) {
        // The bounds are stored as given. Nothing checks that min is below max.
        this.min = min
        this.max = max
    }

    /**
     * @param id Unique option id mostly used for adapters
     * @param name The name of the option
     * @param iconSource An [ImageSource] for the icon of the option
     * @param min Minimum value of this slider
     * @param max Maximum value of this slider
     */
    @JvmOverloads constructor(id: Int, name: String, iconSource: ImageSource, min: Float = DEFAULT_MIN, max: Float = DEFAULT_MAX) : super(id, name, iconSource) {
        this.min = min
        this.max = max
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The order is min first, then max. The Parcel constructor reads in this order, so
        // swapping either side swaps the bounds.
        parcel.writeFloat(min)
        parcel.writeFloat(max)
    }

    protected constructor(parcel: Parcel) : super(parcel) {
        // These reads must come after super(parcel) so they line up with writeToParcel.
        min = parcel.readFloat()
        max = parcel.readFloat()
    }

    /**
     * No file descriptors are written, so the value is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun isSelectable(): Boolean {
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustOption> = object : Parcelable.Creator<AdjustOption> {
            override fun newArray(size: Int): Array<AdjustOption?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): AdjustOption {
                return AdjustOption(source)
            }
        }

        /**
         * The default range of -1 to 1 is centred on zero.
         */
        const val DEFAULT_MIN = -1f
        const val DEFAULT_MAX = 1f
    }
}
