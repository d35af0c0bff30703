/*
 * Carries eight nullable image-size strings and flattens them into an Android Parcel and back. The
 * Parcel constructor must read the fields in exactly the order that writeToParcel writes them, or
 * the values land in the wrong properties.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Blob(
    val original: String?,
    val original2: String?,
    val thumbnail: String?,
    val small: String?,
    val small2: String?,
    val medium: String?,
    val large: String?,
    val photobookSize: String?
) : Parcelable {
    /**
     * Reads the eight strings back in write order, and any string written as null stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(original2)
        parcel.writeString(thumbnail)
        parcel.writeString(small)
        parcel.writeString(small2)
        parcel.writeString(medium)
        parcel.writeString(large)
        parcel.writeString(photobookSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR so the Parcelable framework can find it, and newArray returns an
     * all-null array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<Blob> {
        override fun createFromParcel(parcel: Parcel): Blob {
            return Blob(parcel)
        }

        override fun newArray(size: Int): Array<Blob?> {
            return arrayOfNulls(size)
        }
    }
}
