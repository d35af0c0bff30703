/*
 * Carries the one required argument of the user feedback screen, eventId, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "eventId". The two factories throw
 * IllegalArgumentException when the key is missing or holds null, so a built instance always has a
 * non-null id.
 */
package com.melmelin.feature.userfeedback

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserFeedbackFragmentArgs(
  val eventId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    return result
  }

  /**
   * Inverse of fromSavedStateHandle, so fromSavedStateHandle(args.toSavedStateHandle()) yields an
   * equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserFeedbackFragmentArgs {
      bundle.classLoader = UserFeedbackFragmentArgs::class.java.classLoader
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        // A key that is present but holds null fails with its own message, apart from the
        // missing-key case below.
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return UserFeedbackFragmentArgs(__eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserFeedbackFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return UserFeedbackFragmentArgs(__eventId)
    }
  }
}
