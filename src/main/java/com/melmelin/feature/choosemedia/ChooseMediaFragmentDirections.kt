/*
 * Builds the three NavDirections that lead out of the media chooser: to a limit bottom sheet, to
 * adding a moment, and to camera upload. Each private data class pairs a fixed action id from R.id
 * with an arguments getter that builds a new Bundle on every read. Outside code can only reach
 * these classes through the companion factories, because both the outer constructor and the
 * classes are private. Argument keys are plain strings, so renaming one means changing the code
 * that reads it back.
 */
package com.melmelin.feature.choosemedia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.choosemedia.ChooseMediaItem
import java.io.Serializable

class ChooseMediaFragmentDirections private constructor() {
    private data class ChooseMediaToLimitBottomsheet(
        val uploadsLeft: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.choose_media_to_limit_bottomsheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // uploadsLeft is passed through unchecked, so zero or negative counts reach the
                // destination as given.
                result.putInt("uploadsLeft", this.uploadsLeft)
                return result
            }
    }

    /**
     * Hands the chosen items to the add-moment destination, together with the params and the name
     * of the button that triggered navigation.
     */
    private data class ChooseMediaToAddMoment(
        val chooseMediaParams: ChooseMediaParams,
        val chooseMediaItems: Array<ChooseMediaItem>,
        val buttonPressed: String,
    ) : NavDirections {
        override val actionId: Int = R.id.choose_media_to_add_moment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same Parcelable-first check as ChooseMediaFragmentArgs.toBundle,
                // so ChooseMediaParams is stored in the same form in both places.
                if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    result.putParcelable("chooseMediaParams", this.chooseMediaParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    result.putSerializable("chooseMediaParams", this.chooseMediaParams as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ChooseMediaParams::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum.",
                    )
                }
                // This cast holds only if ChooseMediaItem implements Parcelable; otherwise
                // building the arguments throws ClassCastException.
                result.putParcelableArray("chooseMediaItems", this.chooseMediaItems as
                    Array<Parcelable>)
                result.putString("buttonPressed", this.buttonPressed)
                return result
            }
    }

    /**
     * Unlike the add-moment direction, this one carries no selected items, only the params and the
     * button name.
     */
    private data class ChooseMediaToUploadCamera(
        val chooseMediaParams: ChooseMediaParams,
        val buttonPressed: String,
    ) : NavDirections {
        override val actionId: Int = R.id.choose_media_to_upload_camera

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    result.putParcelable("chooseMediaParams", this.chooseMediaParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    result.putSerializable("chooseMediaParams", this.chooseMediaParams as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ChooseMediaParams::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum.",
                    )
                }
                result.putString("buttonPressed", this.buttonPressed)
                return result
            }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, so callers never depend on the private
         * class types.
         */
        fun chooseMediaToLimitBottomsheet(uploadsLeft: Int): NavDirections =
            ChooseMediaToLimitBottomsheet(uploadsLeft)

        fun chooseMediaToAddMoment(
            chooseMediaParams: ChooseMediaParams,
            chooseMediaItems: Array<ChooseMediaItem>,
            buttonPressed: String,
        ): NavDirections = ChooseMediaToAddMoment(chooseMediaParams, chooseMediaItems, buttonPressed)

        fun chooseMediaToUploadCamera(chooseMediaParams: ChooseMediaParams, buttonPressed: String):
            NavDirections = ChooseMediaToUploadCamera(chooseMediaParams, buttonPressed)
    }
}
