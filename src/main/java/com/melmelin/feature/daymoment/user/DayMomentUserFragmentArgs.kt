/*
 * Holds the two navigation arguments, an array of user ids and a journal id. It writes them to and
 * reads them from a Bundle or a SavedStateHandle under the keys "userIds" and "journalId". Both
 * readers throw IllegalArgumentException when either key is absent or userIds is null, so both
 * values are required.
 */
package com.melmelin.feature.daymoment.user

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

/**
 * As a data class holding a LongArray, its equals and hashCode compare userIds by array identity,
 * not by the ids it contains.
 */
public data class DayMomentUserFragmentArgs(
  public val userIds: LongArray,
  public val journalId: Long,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLongArray("userIds", this.userIds)
    result.putLong("journalId", this.journalId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["userIds"] = this.userIds
    result["journalId"] = this.journalId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DayMomentUserFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = DayMomentUserFragmentArgs::class.java.classLoader
      val __userIds : LongArray?
      if (bundle.containsKey("userIds")) {
        __userIds = bundle.getLongArray("userIds")
        if (__userIds == null) {
          throw IllegalArgumentException("Argument \"userIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userIds\" is missing and does not have an android:defaultValue")
      }
      val __journalId : Long
      // The key is checked first because getLong returns 0 for a missing key, which could not be
      // told apart from a real journal id of 0.
      if (bundle.containsKey("journalId")) {
        __journalId = bundle.getLong("journalId")
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      return DayMomentUserFragmentArgs(__userIds, __journalId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DayMomentUserFragmentArgs {
      val __userIds : LongArray?
      if (savedStateHandle.contains("userIds")) {
        __userIds = savedStateHandle["userIds"]
        if (__userIds == null) {
          throw IllegalArgumentException("Argument \"userIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userIds\" is missing and does not have an android:defaultValue")
      }
      // The type is nullable because a SavedStateHandle read is untyped and can return a stored
      // null. After the null check it is smart-cast to Long for the constructor.
      val __journalId : Long?
      if (savedStateHandle.contains("journalId")) {
        __journalId = savedStateHandle["journalId"]
        if (__journalId == null) {
          throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
      }
      // The returned values are exactly what was stored, so toSavedStateHandle followed by this
      // call gives back equal fields.
      return DayMomentUserFragmentArgs(__userIds, __journalId)
    }
  }
}
