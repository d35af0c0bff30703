/*
 * Holds the two required navigation arguments for the upload camera screen and moves them into and
 * out of a `Bundle` or a `SavedStateHandle` under the keys "chooseMediaParams" and
 * "buttonPressed". When writing, `ChooseMediaParams` is stored as `Parcelable` if its class
 * implements that interface, otherwise as `Serializable`. If its class implements neither,
 * `UnsupportedOperationException` is thrown. When reading, each key must be present and hold a
 * non-null value, otherwise `IllegalArgumentException` is thrown with a message that tells an
 * absent key apart from a null value. The writers and readers must use the same key strings for
 * the arguments to round-trip.
 */
package com.melmelin.feature.uploadmoment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmelin.domain.model.ChooseMediaParams
import java.io.Serializable

data class UploadCameraFragmentArgs(
  val chooseMediaParams: ChooseMediaParams,
  val buttonPressed: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the instance, so the same branch is taken on every
    // call. `Parcelable` is preferred when the class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
      result.putParcelable("chooseMediaParams", this.chooseMediaParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
      result.putSerializable("chooseMediaParams", this.chooseMediaParams as Serializable)
    } else {
      throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("buttonPressed", this.buttonPressed)
    return result
  }

  /**
   * Uses the same storage rules as `toBundle`, but puts the values into a fresh `SavedStateHandle`
   * instead of a `Bundle`.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
      result.set("chooseMediaParams", this.chooseMediaParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
      result.set("chooseMediaParams", this.chooseMediaParams as Serializable)
    } else {
      throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("buttonPressed", this.buttonPressed)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UploadCameraFragmentArgs {
      // The class loader has to be set before any value is read, so that a custom `Parcelable`
      // stored in the bundle can be unmarshalled with this app's classes.
      bundle.setClassLoader(UploadCameraFragmentArgs::class.java.classLoader)
      val __chooseMediaParams : ChooseMediaParams?
      if (bundle.containsKey("chooseMediaParams")) {
        if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
          // `bundle.get` returns an untyped value that is cast here, so a value of another type
          // stored under this key fails with `ClassCastException` rather than with the messages
          // below.
          __chooseMediaParams = bundle.get("chooseMediaParams") as ChooseMediaParams?
        } else {
          throw UnsupportedOperationException(ChooseMediaParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported separately from a key that is absent
        // altogether.
        if (__chooseMediaParams == null) {
          throw IllegalArgumentException("Argument \"chooseMediaParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chooseMediaParams\" is missing and does not have an android:defaultValue")
      }
      val __buttonPressed : String?
      if (bundle.containsKey("buttonPressed")) {
        // `getString` also returns null when the stored value is not a `String`, and the null
        // check below then rejects it.
        __buttonPressed = bundle.getString("buttonPressed")
        if (__buttonPressed == null) {
          throw IllegalArgumentException("Argument \"buttonPressed\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buttonPressed\" is missing and does not have an android:defaultValue")
      }
      return UploadCameraFragmentArgs(__chooseMediaParams, __buttonPressed)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UploadCameraFragmentArgs {
      val __chooseMediaParams : ChooseMediaParams?
      if (savedStateHandle.contains("chooseMediaParams")) {
        if (Parcelable::class.java.isAssignableFrom(ChooseMediaParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseMediaParams::class.java)) {
          __chooseMediaParams = savedStateHandle.get<ChooseMediaParams?>("chooseMediaParams")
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
      val __buttonPressed : String?
      if (savedStateHandle.contains("buttonPressed")) {
        // The indexed get takes its type from the declared `String?`, so a stored value of another
        // type is not filtered out as it is with `getString`.
        __buttonPressed = savedStateHandle["buttonPressed"]
        if (__buttonPressed == null) {
          throw IllegalArgumentException("Argument \"buttonPressed\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buttonPressed\" is missing and does not have an android:defaultValue")
      }
      return UploadCameraFragmentArgs(__chooseMediaParams, __buttonPressed)
    }
  }
}
