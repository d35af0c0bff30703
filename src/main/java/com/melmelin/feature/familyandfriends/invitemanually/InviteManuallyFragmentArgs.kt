/*
 * Converts the manual-invite screen's three navigation arguments between a typed value and either
 * a Bundle or a SavedStateHandle, in both directions. The write methods and the read methods use
 * the same three string keys, so a key renamed on one side must be renamed on the other. The
 * contact is stored as a Parcelable when its class implements Parcelable, else as a Serializable;
 * otherwise an UnsupportedOperationException is thrown. On read, all three keys are required and a
 * missing key throws IllegalArgumentException, but the contact's value itself may be null.
 */
package com.melmelin.feature.familyandfriends.invitemanually

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmelin.domain.model.Contact
import java.io.Serializable

data class InviteManuallyFragmentArgs(
    public val journalId: Long,
    public val contact: Contact?,
    public val isCaregiver: Boolean
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        // The check is made on the Contact class, not on the instance, so a null contact is still
        // written under the key, and reading it back finds the key and yields null.
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            result.putSerializable("contact", this.contact as Serializable?)
        } else {
            throw UnsupportedOperationException(Contact::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isCaregiver", this.isCaregiver)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("journalId", this.journalId)
        if (Parcelable::class.java.isAssignableFrom(Contact::class.java)) {
            result.set("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Contact::class.java)) {
            result.set("contact", this.contact as Serializable?)
        } else {
            throw UnsupportedOperationException(Contact::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isCaregiver", this.isCaregiver)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InviteManuallyFragmentArgs {
            // The bundle needs this class loader to rebuild the stored Contact object when the
            // value is read.
            bundle.setClassLoader(InviteManuallyFragmentArgs::class.java.getClassLoader())
            val __journalId : Long
            if (bundle.containsKey("journalId")) {
                // The key is checked first because getLong returns 0 for an absent key, which
                // would hide a missing argument.
                __journalId = bundle.getLong("journalId")
            } else {
                throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
            }
            val __contact : Contact?
            if (bundle.containsKey("contact")) {
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                        Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                    // The object stored under the key is cast back, so a null stored by toBundle
                    // comes back as a null contact.
                    __contact = bundle.get("contact") as Contact?
                } else {
                    throw UnsupportedOperationException(Contact::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
            }
            val __isCaregiver : Boolean
            if (bundle.containsKey("isCaregiver")) {
                __isCaregiver = bundle.getBoolean("isCaregiver")
            } else {
                throw IllegalArgumentException("Required argument \"isCaregiver\" is missing and does not have an android:defaultValue")
            }
            return InviteManuallyFragmentArgs(__journalId, __contact, __isCaregiver)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InviteManuallyFragmentArgs {
            // The value is nullable because the handle can hold null under a key, and a null is
            // rejected for this primitive argument.
            val __journalId : Long?
            if (savedStateHandle.contains("journalId")) {
                __journalId = savedStateHandle["journalId"]
                if (__journalId == null) {
                    throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
            }
            val __contact : Contact?
            if (savedStateHandle.contains("contact")) {
                if (Parcelable::class.java.isAssignableFrom(Contact::class.java) ||
                        Serializable::class.java.isAssignableFrom(Contact::class.java)) {
                    // A null stored under the key is accepted here, since the contact argument is
                    // nullable.
                    __contact = savedStateHandle.get<Contact?>("contact")
                } else {
                    throw UnsupportedOperationException(Contact::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue")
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
            // After the null checks both values are smart-cast to non-null Long and Boolean.
            return InviteManuallyFragmentArgs(__journalId, __contact, __isCaregiver)
        }
    }
}
