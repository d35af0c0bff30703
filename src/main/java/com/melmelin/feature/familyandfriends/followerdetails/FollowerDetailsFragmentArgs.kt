/*
 * Navigation arguments that carry a journal id and a FollowerDisplayItem. They convert both ways
 * between a Bundle or a SavedStateHandle, using the keys "journalId" and "follower" on each side.
 * The follower is written as Parcelable or Serializable, chosen at runtime by which interface its
 * class implements. Parcelable is checked first. The readers throw IllegalArgumentException when a
 * key is missing or the follower is null, and UnsupportedOperationException when the class
 * implements neither interface.
 */
package com.melmelin.feature.familyandfriends.followerdetails

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.melmelin.domain.model.FollowerDisplayItem

import java.io.Serializable

public data class FollowerDetailsFragmentArgs(
    public val journalId: Long,
    public val follower: FollowerDisplayItem,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("journalId", this.journalId)
        // Parcelable is tested first, so a class that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
            result.putParcelable("follower", this.follower as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
            result.putSerializable("follower", this.follower as Serializable)
        } else {
            throw UnsupportedOperationException(FollowerDisplayItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("journalId", this.journalId)
        if (Parcelable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
            result.set("follower", this.follower as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
            result.set("follower", this.follower as Serializable)
        } else {
            throw UnsupportedOperationException(FollowerDisplayItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FollowerDetailsFragmentArgs {
            // Lets the bundle find the follower's class when unparcelling it. Without this,
            // reading a Parcelable from an unmarshalled bundle can fail to load the class.
            bundle.setClassLoader(FollowerDetailsFragmentArgs::class.java.classLoader)
            val __journalId : Long
            // getLong returns 0 for a missing key, so containsKey is what tells a missing id apart
            // from a real 0.
            if (bundle.containsKey("journalId")) {
                __journalId = bundle.getLong("journalId")
            } else {
                throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
            }
            val __follower : FollowerDisplayItem?
            if (bundle.containsKey("follower")) {
                if (Parcelable::class.java.isAssignableFrom(FollowerDisplayItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
                    // A stored value of another type fails here with ClassCastException rather
                    // than the IllegalArgumentException below.
                    __follower = bundle.get("follower") as FollowerDisplayItem?
                } else {
                    throw UnsupportedOperationException(FollowerDisplayItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Catches a key that is present but mapped to null, which the non-null constructor
                // parameter cannot take.
                if (__follower == null) {
                    throw IllegalArgumentException("Argument \"follower\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"follower\" is missing and does not have an android:defaultValue")
            }
            return FollowerDetailsFragmentArgs(__journalId, __follower)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FollowerDetailsFragmentArgs {
            val __journalId : Long?
            if (savedStateHandle.contains("journalId")) {
                // The handle returns a nullable Long, so a stored null must be rejected before it
                // reaches the non-null Long field.
                __journalId = savedStateHandle["journalId"]
                if (__journalId == null) {
                    throw IllegalArgumentException("Argument \"journalId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"journalId\" is missing and does not have an android:defaultValue")
            }
            val __follower : FollowerDisplayItem?
            if (savedStateHandle.contains("follower")) {
                if (Parcelable::class.java.isAssignableFrom(FollowerDisplayItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(FollowerDisplayItem::class.java)) {
                    // The explicit nullable type argument lets a stored null pass through to the
                    // check below instead of failing the cast.
                    __follower = savedStateHandle.get<FollowerDisplayItem?>("follower")
                } else {
                    throw UnsupportedOperationException(FollowerDisplayItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__follower == null) {
                    throw IllegalArgumentException("Argument \"follower\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"follower\" is missing and does not have an android:defaultValue")
            }
            return FollowerDetailsFragmentArgs(__journalId, __follower)
        }
    }
}
