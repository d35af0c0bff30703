/*
 * Carries the one required journalId argument between a typed object and a Bundle or
 * SavedStateHandle, and each from-method fails fast when the key is absent.
 */
package com.melmelin.feature.familyandfriends

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FamFriendsFragmentArgs(
  val journalId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("journalId", this.journalId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("journalId", this.journalId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FamFriendsFragmentArgs {
      // Sets the class loader before any reads, so that values are resolved with this module's
      // classes.
      bundle.classLoader = FamFriendsFragmentArgs::class.java.classLoader
      val __journalId : Long
      // The key check is needed because getLong returns 0 for a missing key, and that 0 would pass
      // silently as a journal id.
      if (bundle.containsKey("journalId")) {
        __journalId = bundle.getLong("journalId")
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      return FamFriendsFragmentArgs(__journalId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FamFriendsFragmentArgs {
      val __journalId : Long?
      if (savedStateHandle.contains("journalId")) {
        __journalId = savedStateHandle["journalId"]
        // The key can be present but hold null, which the Long field cannot take, so that case is
        // rejected on its own.
        if (__journalId == null) {
          throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      return FamFriendsFragmentArgs(__journalId)
    }
  }
}
