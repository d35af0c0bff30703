/*
 * Holds one required Int navigation argument, uploadsLeft, and converts it to and from a Bundle or
 * a SavedStateHandle under the same "uploadsLeft" key. Both readers throw IllegalArgumentException
 * when the key is absent, and the SavedStateHandle reader also rejects a stored null.
 */
package com.melmelin.feature.limits

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LimitBottomSheetFragmentArgs(
  public val uploadsLeft: Int,
) : NavArgs {
  @Suppress("CanBeVal")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("uploadsLeft", this.uploadsLeft)
    return result
  }

  @Suppress("CanBeVal")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("uploadsLeft", this.uploadsLeft)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LimitBottomSheetFragmentArgs {
      bundle.classLoader = LimitBottomSheetFragmentArgs::class.java.classLoader
      val __uploadsLeft : Int
      // getInt returns 0 for a missing key, so this containsKey check is what turns an absent
      // argument into an error instead of a silent zero.
      if (bundle.containsKey("uploadsLeft")) {
        __uploadsLeft = bundle.getInt("uploadsLeft")
      } else {
        throw IllegalArgumentException("Required argument \"uploadsLeft\" is missing and does not have an android:defaultValue")
      }
      return LimitBottomSheetFragmentArgs(__uploadsLeft)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LimitBottomSheetFragmentArgs {
      val __uploadsLeft : Int?
      if (savedStateHandle.contains("uploadsLeft")) {
        __uploadsLeft = savedStateHandle["uploadsLeft"]
        // contains is true even when the stored value is null, so a null entry must be rejected
        // here before building the non-null Int argument.
        if (__uploadsLeft == null) {
          throw IllegalArgumentException("Argument \"uploadsLeft\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uploadsLeft\" is missing and does not have an android:defaultValue")
      }
      return LimitBottomSheetFragmentArgs(__uploadsLeft)
    }
  }
}
