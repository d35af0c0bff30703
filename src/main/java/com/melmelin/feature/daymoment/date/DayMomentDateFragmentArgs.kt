/*
 * Carries one required long argument, "date", for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under that same key. Both from-methods throw
 * IllegalArgumentException when the key is absent, so the value must have been put with toBundle,
 * toSavedStateHandle or the same "date" key.
 */
package com.melmelin.feature.daymoment.date

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DayMomentDateFragmentArgs(
    val date: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("date", this.date)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["date"] = this.date
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DayMomentDateFragmentArgs {
            bundle.classLoader = DayMomentDateFragmentArgs::class.java.classLoader
            val __date : Long
            if (bundle.containsKey("date")) {
                __date = bundle.getLong("date")
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            return DayMomentDateFragmentArgs(__date)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DayMomentDateFragmentArgs {
            // This is nullable because a SavedStateHandle can hold null under a present key, and
            // that case is rejected with its own message, separately from a missing key.
            val __date : Long?
            if (savedStateHandle.contains("date")) {
                __date = savedStateHandle["date"]
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            return DayMomentDateFragmentArgs(__date)
        }
    }
}
