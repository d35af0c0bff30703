/*
 * Holds the invite screen's navigation arguments, a required journalId of type long. It converts
 * them to and from a Bundle and a SavedStateHandle, both using the key "journalId". Both readers
 * throw IllegalArgumentException when the key is missing, and the handle reader also rejects a
 * stored null.
 */
package com.melmelin.feature.managesubscription.subscriptioninvite

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubscriptionInviteFragmentArgs(
  val journalId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("journalId", this.journalId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["journalId"] = journalId
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): SubscriptionInviteFragmentArgs {
      // The loader is set on the bundle before any value is read from it.
      bundle.classLoader = SubscriptionInviteFragmentArgs::class.java.classLoader
      val __journalId : Long
      if (bundle.containsKey("journalId")) {
        // containsKey is checked first because getLong returns 0 for a missing key, which would
        // hide the absence.
        __journalId = bundle.getLong("journalId")
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      return SubscriptionInviteFragmentArgs(__journalId)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SubscriptionInviteFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under a key that exists.
      val __journalId : Long?
      if (savedStateHandle.contains("journalId")) {
        __journalId = savedStateHandle["journalId"]
        if (__journalId == null) {
          throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      // The null check above lets the id pass as a non-null Long.
      return SubscriptionInviteFragmentArgs(__journalId)
    }
  }
}
