/*
 * Carries the one required navigation argument of the journal settings screen, journalId, and
 * converts it to and from a Bundle or a SavedStateHandle under the same "journalId" key. Both
 * readers throw IllegalArgumentException when the key is absent, so every caller must supply the
 * id.
 */
package com.melmelin.feature.more.journal

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JournalSettingsFragmentArgs(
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
    fun fromBundle(bundle: Bundle): JournalSettingsFragmentArgs {
      bundle.setClassLoader(JournalSettingsFragmentArgs::class.java.classLoader)
      val __journalId : Long
      if (bundle.containsKey("journalId")) {
        // This is reached only after containsKey succeeds, so the zero that getLong returns for an
        // absent key never stands in for a missing argument.
        __journalId = bundle.getLong("journalId")
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      return JournalSettingsFragmentArgs(__journalId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JournalSettingsFragmentArgs {
      val __journalId : Long?
      if (savedStateHandle.contains("journalId")) {
        __journalId = savedStateHandle["journalId"]
        // A key that is present but holds null is rejected, because a Long argument cannot be
        // null.
        if (__journalId == null) {
          throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      return JournalSettingsFragmentArgs(__journalId)
    }
  }
}
