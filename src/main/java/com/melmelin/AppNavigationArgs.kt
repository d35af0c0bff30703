/*
 * Holds two required Long navigation arguments, journalId and childId, and moves them into and out
 * of a Bundle or a SavedStateHandle under those same string keys. The to methods write both keys,
 * and the companion's from factories read them back, throwing IllegalArgumentException whenever
 * either key is missing, so converting an instance out and back yields an equal one.
 */
package com.melmelin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppNavigationArgs(
    val journalId: Long,
    val childId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the strings read in fromBundle and fromSavedStateHandle, or the
        // round trip breaks.
        result.putLong("journalId", this.journalId)
        result.putLong("childId", this.childId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["journalId"] = this.journalId
        result["childId"] = this.childId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppNavigationArgs {
            // Gives the bundle this class's loader, which it uses if it has to unparcel its
            // contents before the reads below.
            bundle.classLoader = AppNavigationArgs::class.java.classLoader
            val __journalId : Long
            // The key check matters because getLong returns 0 for an absent key, so a missing
            // journalId would otherwise quietly become 0.
            if (bundle.containsKey("journalId")) {
                __journalId = bundle.getLong("journalId")
            } else {
                throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
            }
            val __childId : Long
            if (bundle.containsKey("childId")) {
                __childId = bundle.getLong("childId")
            } else {
                throw IllegalArgumentException("Required argument \"childId\" is missing and does not have an android:defaultValue")
            }
            return AppNavigationArgs(__journalId, __childId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppNavigationArgs {
            val __journalId : Long?
            if (savedStateHandle.contains("journalId")) {
                __journalId = savedStateHandle["journalId"]
                // A key that is present but maps to null is rejected separately from a missing
                // key, since the non-null Long field cannot hold it.
                if (__journalId == null) {
                    throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
            }
            val __childId : Long?
            if (savedStateHandle.contains("childId")) {
                __childId = savedStateHandle["childId"]
                if (__childId == null) {
                    throw IllegalArgumentException("Argument \"childId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"childId\" is missing and does not have an android:defaultValue")
            }
            return AppNavigationArgs(__journalId, __childId)
        }
    }
}
