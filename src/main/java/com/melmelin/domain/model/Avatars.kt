/*
 * Holds four avatar image strings, one per size, and makes them Parcelable by writing and reading
 * large, medium, original and small in that fixed order.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Avatars(
    val large: String,
    val medium: String,
    val original: String,
    val small: String
) : Parcelable {
    /**
     * Each readString is asserted non-null with !!, so a parcel holding a null string at any of
     * these positions throws a NullPointerException on restore.
     */
    constructor(parcel: Parcel) : this(
        large = parcel.readString()!!,
        medium = parcel.readString()!!,
        original = parcel.readString()!!,
        small = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(large)
        parcel.writeString(medium)
        parcel.writeString(original)
        parcel.writeString(small)
    }

    companion object CREATOR : Parcelable.Creator<Avatars> {
        override fun createFromParcel(parcel: Parcel): Avatars {
            return Avatars(parcel)
        }

        override fun newArray(size: Int): Array<Avatars?> {
            return arrayOfNulls(size)
        }
    }
}
