/*
 * Carries the one required ChooseMediaParams navigation argument into and out of a Bundle or
 * SavedStateHandle under the key "chooseMediaParams". toBundle and toSavedStateHandle write the
 * value as a Parcelable when ChooseMediaParams implements Parcelable, and as a Serializable
 * otherwise. fromBundle and fromSavedStateHandle read it back by the same key. The interface check
 * runs on the ChooseMediaParams class at every call, so a type implementing neither interface
 * fails with UnsupportedOperationException in each of the four methods. Reading throws
 * IllegalArgumentException when the key is absent or maps to null, so a returned instance always
 * holds a non-null value.
 */
package com.melmelin.feature.choosemedia

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmelin.domain.model.ChooseMediaParams
import java.io.Serializable

data class ChooseMediaFragmentArgs(
    val chooseMediaParams: ChooseMediaParams,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is written with
        // putParcelable; fromBundle reads either form back through the untyped get.
        if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
            result.putParcelable("chooseMediaParams", this.chooseMediaParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
            result.putSerializable("chooseMediaParams", this.chooseMediaParams as Serializable)
        } else {
            throw UnsupportedOperationException(
                ChooseMediaParams::class.java.name + " must implement Parcelable or Serializable " +
                    "or must be an Enum.",
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
            // The key matches the one toBundle writes, so fromSavedStateHandle reads what this
            // method stores.
            result["chooseMediaParams"] = this.chooseMediaParams as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
            result["chooseMediaParams"] = this.chooseMediaParams as Serializable
        } else {
            throw UnsupportedOperationException(
                ChooseMediaParams::class.java.name + " must implement Parcelable or Serializable " +
                    "or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseMediaFragmentArgs {
            // The class loader is set before any value is read, so the Bundle can resolve the
            // ChooseMediaParams classes when it unparcels the stored value.
            bundle.classLoader = ChooseMediaFragmentArgs::class.java.classLoader
            val __chooseMediaParams: ChooseMediaParams?
            if (bundle.containsKey("chooseMediaParams")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)
                ) {
                    __chooseMediaParams = bundle.get("chooseMediaParams") as ChooseMediaParams?
                } else {
                    throw UnsupportedOperationException(
                        ChooseMediaParams::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum.",
                    )
                }
                // A key that is present but maps to null is rejected here, separately from a
                // missing key, so the two cases give different messages.
                if (__chooseMediaParams == null) {
                    throw IllegalArgumentException("Argument \"chooseMediaParams\" is marked as " +
                        "non-null but was passed a null value.")
                }
            } else {
                // No default exists for this argument, so a Bundle without the key cannot produce
                // an instance.
                throw IllegalArgumentException("Required argument \"chooseMediaParams\" is missing " +
                    "and does not have an android:defaultValue")
            }
            return ChooseMediaFragmentArgs(__chooseMediaParams)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseMediaFragmentArgs {
            val __chooseMediaParams: ChooseMediaParams?
            if (savedStateHandle.contains("chooseMediaParams")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)
                ) {
                    // The typed get yields ChooseMediaParams? for the stored value, which is then
                    // null-checked below like the Bundle path.
                    __chooseMediaParams = savedStateHandle["chooseMediaParams"]
                } else {
                    throw UnsupportedOperationException(
                        ChooseMediaParams::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum.",
                    )
                }
                if (__chooseMediaParams == null) {
                    throw IllegalArgumentException("Argument \"chooseMediaParams\" is marked as " +
                        "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chooseMediaParams\" is " +
                    "missing and does not have an android:defaultValue")
            }
            return ChooseMediaFragmentArgs(__chooseMediaParams)
        }
    }
}
