/*
 * Carries the single required entryId argument of the single-moment screen. It writes the argument
 * into a Bundle or SavedStateHandle and reads it back. Both readers throw IllegalArgumentException
 * when the key is absent, because there is no default value.
 */
package com.melmelin.feature.daymoment.single

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DayMomentSingleFragmentArgs(
    val entryId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("entryId", this.entryId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("entryId", this.entryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DayMomentSingleFragmentArgs {
            // Sets the class loader before anything is read, so unparceling resolves this module's
            // classes.
            bundle.classLoader = DayMomentSingleFragmentArgs::class.java.classLoader
            val __entryId : Long
            if (bundle.containsKey("entryId")) {
                // The presence of the key was checked first, so the 0 that getLong returns for a
                // missing key is never mistaken for a real id.
                __entryId = bundle.getLong("entryId")
            } else {
              throw IllegalArgumentException("Required argument \"entryId\" is missing and does not have an android:defaultValue")
            }
            return DayMomentSingleFragmentArgs(__entryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DayMomentSingleFragmentArgs {
            val __entryId : Long?
            if (savedStateHandle.contains("entryId")) {
                // The handle can hold an explicit null under this key. The Long field cannot
                // accept it, so null is rejected here.
                __entryId = savedStateHandle["entryId"]
                if (__entryId == null) {
                    throw IllegalArgumentException("Argument \"entryId\" of type long does not support null values")
                }
            } else {
              throw IllegalArgumentException("Required argument \"entryId\" is missing and does not have an android:defaultValue")
            }
            return DayMomentSingleFragmentArgs(__entryId)
        }
    }
}
