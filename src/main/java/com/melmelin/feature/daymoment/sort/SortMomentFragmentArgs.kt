/*
 * Converts the sort screen's one required argument, a LongArray stored under the key "entries",
 * between a Bundle or SavedStateHandle and a typed object. The from methods throw
 * IllegalArgumentException when the key is missing or holds null. The to methods write the same
 * key, so each pair round-trips.
 */
package com.melmelin.feature.daymoment.sort

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because this data class holds an array, equals and hashCode compare the array by reference, so
 * two instances with equal but separate arrays are not equal.
 */
data class SortMomentFragmentArgs(
  val entries: LongArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLongArray("entries", this.entries)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("entries", this.entries)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SortMomentFragmentArgs {
      bundle.setClassLoader(SortMomentFragmentArgs::class.java.classLoader)
      val __entries : LongArray?
      if (bundle.containsKey("entries")) {
        __entries = bundle.getLongArray("entries")
        if (__entries == null) {
          throw IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entries\" is missing and does not have an android:defaultValue")
      }
      return SortMomentFragmentArgs(__entries)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SortMomentFragmentArgs {
      val __entries : LongArray?
      if (savedStateHandle.contains("entries")) {
        __entries = savedStateHandle["entries"]
        if (__entries == null) {
          throw IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entries\" is missing and does not have an android:defaultValue")
      }
      return SortMomentFragmentArgs(__entries)
    }
  }
}
