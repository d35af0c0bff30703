/*
 * Carries journalId and petId between screens, converting them to and from a Bundle or
 * SavedStateHandle under the keys "journalId" and "petId". Both arguments are required. Each from
 * method throws IllegalArgumentException when a key is absent, and the SavedStateHandle variant
 * also throws when a stored value is null.
 */
package com.melmelin.feature.beanprofiles

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PetFragmentArgs(
  val journalId: Long,
  val petId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("journalId", this.journalId)
    result.putLong("petId", this.petId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["journalId"] = this.journalId
    result["petId"] = this.petId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PetFragmentArgs {
      bundle.classLoader = PetFragmentArgs::class.java.classLoader
      val __journalId : Long
      // The containsKey check is needed because getLong returns 0 for a missing key, which could
      // not be told apart from a real id of 0.
      if (bundle.containsKey("journalId")) {
        __journalId = bundle.getLong("journalId")
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      val __petId : Long
      if (bundle.containsKey("petId")) {
        __petId = bundle.getLong("petId")
      } else {
        throw IllegalArgumentException("Required argument \"petId\" is missing and does not have an android:defaultValue")
      }
      return PetFragmentArgs(__journalId, __petId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PetFragmentArgs {
      val __journalId : Long?
      if (savedStateHandle.contains("journalId")) {
        __journalId = savedStateHandle["journalId"]
        if (__journalId == null) {
          throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      val __petId : Long?
      if (savedStateHandle.contains("petId")) {
        __petId = savedStateHandle["petId"]
        if (__petId == null) {
          throw IllegalArgumentException("Argument \"petId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"petId\" is missing and does not have an android:defaultValue")
      }
      // By this point both locals are non-null, since every null path has thrown, so smart casts
      // let them pass as Long.
      return PetFragmentArgs(__journalId, __petId)
    }
  }
}
