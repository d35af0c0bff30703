/*
 * Carries the three arguments the add-moment screen needs and moves them into and out of a Bundle
 * or a SavedStateHandle under the fixed keys chooseMediaParams, chooseMediaItems and
 * buttonPressed. The to-methods write each field, and the from-methods read each key back. The
 * from-methods check first that the key is present and then that its value is not null, throwing
 * IllegalArgumentException in either case. ChooseMediaParams is stored as Parcelable or as
 * Serializable depending on which interface its class implements, and this is checked by
 * reflection on every call.
 */
package com.melmelin.feature.uploadmoment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.choosemedia.ChooseMediaItem
import java.io.Serializable

data class AddMomentFragmentArgs(
    val chooseMediaParams: ChooseMediaParams, 
    val chooseMediaItems: Array<ChooseMediaItem>, 
    val buttonPressed: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks look at the class, not the instance, so every call takes the same branch; if
        // the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
            result.putParcelable("chooseMediaParams", this.chooseMediaParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
            result.putSerializable("chooseMediaParams", this.chooseMediaParams as Serializable?)
        } else {
            throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array can go in as-is because ChooseMediaItem is parcelable; the key must match the
        // one fromBundle reads.
        result.putParcelableArray("chooseMediaItems", this.chooseMediaItems)
        result.putString("buttonPressed", this.buttonPressed)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
            result.set("chooseMediaParams", this.chooseMediaParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
            result.set("chooseMediaParams", this.chooseMediaParams as Serializable?)
        } else {
            throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys must match those read in fromSavedStateHandle, or that method will throw for a
        // missing argument.
        result.set("chooseMediaItems", this.chooseMediaItems)
        result.set("buttonPressed", this.buttonPressed)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddMomentFragmentArgs {
            // The bundle needs the app's class loader before any read so it can unparcel
            // ChooseMediaParams and ChooseMediaItem; without it, reading a bundle restored from a
            // parcel can fail to find these classes.
            bundle.classLoader = AddMomentFragmentArgs::class.java.classLoader
            val __chooseMediaParams : ChooseMediaParams?
            if (bundle.containsKey("chooseMediaParams")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    // bundle.get returns whichever form was stored, Parcelable or Serializable,
                    // and the cast restores the type; a value of any other type throws
                    // ClassCastException here.
                    __chooseMediaParams = bundle.get("chooseMediaParams") as ChooseMediaParams?
                } else {
                    throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey does not rule out a stored null, so a null value and a missing key
                // are rejected separately, each with its own message.
                if (__chooseMediaParams == null) {
                    throw IllegalArgumentException("Argument \"chooseMediaParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chooseMediaParams\" is missing and does not have an android:defaultValue")
            }
            val __chooseMediaItems : Array<ChooseMediaItem>?
            if (bundle.containsKey("chooseMediaItems")) {
                // getParcelableArray returns an Array<Parcelable>, so each element is cast and the
                // results are collected into a new typed array. For example, two stored items come
                // back as a fresh two-element Array<ChooseMediaItem>. An element of any other type
                // throws ClassCastException.
                __chooseMediaItems = bundle.getParcelableArray("chooseMediaItems")?.map {
                    it as ChooseMediaItem
                }?.toTypedArray()
                if (__chooseMediaItems == null) {
                    throw IllegalArgumentException("Argument \"chooseMediaItems\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chooseMediaItems\" is missing and does not have an android:defaultValue")
            }
            val __buttonPressed : String?
            if (bundle.containsKey("buttonPressed")) {
                // getString yields null when the key holds a non-String value, and the check below
                // then turns that into IllegalArgumentException.
                __buttonPressed = bundle.getString("buttonPressed")
                if (__buttonPressed == null) {
                    throw IllegalArgumentException("Argument \"buttonPressed\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonPressed\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three keys were present and non-null; every other
            // path has already thrown.
            return AddMomentFragmentArgs(__chooseMediaParams, __chooseMediaItems, __buttonPressed)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddMomentFragmentArgs {
            val __chooseMediaParams : ChooseMediaParams?
            if (savedStateHandle.contains("chooseMediaParams")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
                    __chooseMediaParams = savedStateHandle["chooseMediaParams"]
                } else {
                    throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__chooseMediaParams == null) {
                    throw IllegalArgumentException("Argument \"chooseMediaParams\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chooseMediaParams\" is missing and does not have an android:defaultValue")
            }
            val __chooseMediaItems : Array<ChooseMediaItem>?
            if (savedStateHandle.contains("chooseMediaItems")) {
                // The array is read as Array<Parcelable> and each element is cast, so this works
                // both for the Array<ChooseMediaItem> written by toSavedStateHandle and for a
                // plain Parcelable array restored from saved state.
                __chooseMediaItems = savedStateHandle.get<Array<Parcelable>>("chooseMediaItems")?.
                    map { it as ChooseMediaItem }?.toTypedArray()
                if (__chooseMediaItems == null) {
                    throw IllegalArgumentException("Argument \"chooseMediaItems\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chooseMediaItems\" is missing and does not have an android:defaultValue")
            }
            val __buttonPressed : String?
            if (savedStateHandle.contains("buttonPressed")) {
                __buttonPressed = savedStateHandle["buttonPressed"]
                if (__buttonPressed == null) {
                    throw IllegalArgumentException("Argument \"buttonPressed\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonPressed\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, this line is reached only after all three values have passed their
            // presence and null checks.
            return AddMomentFragmentArgs(__chooseMediaParams, __chooseMediaItems, __buttonPressed)
        }
    }
}
