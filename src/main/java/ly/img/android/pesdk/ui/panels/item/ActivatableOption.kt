/*
 * A toggle list option with an activated flag that is copied onto the row's view on each bind and
 * kept across parceling as one int written after the parent's fields. Its icon is built from a
 * drawable resource.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.R

open class ActivatableOption : ToggleOption {

    /**
     * Get the current activation state.
     */
    /**
     * Set the activation state as Boolean.
     */
    var activated: Boolean = false

    @JvmOverloads constructor(
        id: Int, name: Int, drawable: Int, activated: Boolean = false,
        layoutRes: Int = R.layout.imgly_list_item_activatable_option
    ) : super(id, name, ImageSource.create(drawable), true, layoutRes) {
        this.activated = activated
    }

    protected constructor(parcel: Parcel) : super(parcel) {
        // Only the value 1 restores true. This read must stay after the parent's reads so it
        // matches the order used in writeToParcel.
        this.activated = parcel.readInt() == 1
    }

    override fun onBind(item: View) {
        super.onBind(item)
        // The flag is applied only here, so a later change to activated shows only after the item
        // is bound again.
        item.isActivated = activated
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(if (activated) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActivatableOption> =
            object : Parcelable.Creator<ActivatableOption> {
                override fun newArray(size: Int): Array<ActivatableOption?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): ActivatableOption {
                    return ActivatableOption(source)
                }
            }
    }
}
