/*
 * Holds one slideshow item's URL and date and copies them through a Parcel as two strings, URL
 * first.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SlideShowEntry(
    val entryUrl: String,
    val entryDate: String
) : Parcelable {

    /**
     * Both fields are non-null, so the !! holds for parcels written by writeToParcel; a null
     * string in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryUrl)
        parcel.writeString(entryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlideShowEntry> {
        override fun createFromParcel(parcel: Parcel): SlideShowEntry {
            return SlideShowEntry(parcel)
        }

        override fun newArray(size: Int): Array<SlideShowEntry?> {
            return arrayOfNulls(size)
        }
    }
}
