/*
 * Holds the three navigation arguments of the invite contacts screen and moves them in and out of
 * a Bundle or a SavedStateHandle under the keys "journalId", "childrenName" and "isCaregiver". The
 * readers check the keys in that order and throw IllegalArgumentException at the first one that is
 * missing. childrenName may be present with a null value, while the SavedStateHandle reader
 * rejects a null journalId or isCaregiver. Pair toBundle with fromBundle and toSavedStateHandle
 * with fromSavedStateHandle, because each pair shares the same key strings.
 */
package com.melmelin.feature.familyandfriends.invitecontacts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InviteContactsFragmentArgs(
    val journalId: Long,
    val childrenName: String?,
    val isCaregiver: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putLong("journalId", this@InviteContactsFragmentArgs.journalId)
            putString("childrenName", this@InviteContactsFragmentArgs.childrenName)
            putBoolean("isCaregiver", this@InviteContactsFragmentArgs.isCaregiver)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("journalId", this@InviteContactsFragmentArgs.journalId)
            set("childrenName", this@InviteContactsFragmentArgs.childrenName)
            set("isCaregiver", this@InviteContactsFragmentArgs.isCaregiver)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteContactsFragmentArgs {
            // The bundle is given this class's loader before any value is read, so stored values
            // are resolved with that loader.
            bundle.setClassLoader(InviteContactsFragmentArgs::class.java.classLoader)
            val __journalId : Long
            // The key is checked first because getLong returns 0 for an absent key, which would
            // hide a missing journalId.
            if (bundle.containsKey("journalId")) {
                __journalId = bundle.getLong("journalId")
            } else {
                throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
            }
            val __childrenName : String?
            if (bundle.containsKey("childrenName")) {
                // A key that is present with a null value gives a null childrenName, which the
                // nullable field allows.
                __childrenName = bundle.getString("childrenName")
            } else {
                throw IllegalArgumentException("Required argument \"childrenName\" is missing and does not have an android:defaultValue")
            }
            val __isCaregiver : Boolean
            if (bundle.containsKey("isCaregiver")) {
                // getBoolean returns false for an absent key, so the containsKey check is what
                // tells a missing flag from a stored false.
                __isCaregiver = bundle.getBoolean("isCaregiver")
            } else {
                throw IllegalArgumentException("Required argument \"isCaregiver\" is missing and does not have an android:defaultValue")
            }
            return InviteContactsFragmentArgs(__journalId, __childrenName, __isCaregiver)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InviteContactsFragmentArgs {
            val __journalId : Long?
            if (savedStateHandle.contains("journalId")) {
                __journalId = savedStateHandle["journalId"]
                // A key that exists but holds null is rejected here, because journalId cannot be
                // null.
                if (__journalId == null) {
                    throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
            }
            val __childrenName : String?
            if (savedStateHandle.contains("childrenName")) {
                // No null check is made here, so a stored null passes through as a null
                // childrenName.
                __childrenName = savedStateHandle["childrenName"]
            } else {
                throw IllegalArgumentException("Required argument \"childrenName\" is missing and does not have an android:defaultValue")
            }
            val __isCaregiver : Boolean?
            if (savedStateHandle.contains("isCaregiver")) {
                __isCaregiver = savedStateHandle["isCaregiver"]
                if (__isCaregiver == null) {
                    throw IllegalArgumentException("Argument \"isCaregiver\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isCaregiver\" is missing and does not have an android:defaultValue")
            }
            // The earlier null checks let journalId and isCaregiver be used as non-null values
            // here.
            return InviteContactsFragmentArgs(__journalId, __childrenName, __isCaregiver)
        }
    }
}
