/*
 * Holds a phone number and its type, either of which may be null. It copies both through a Parcel
 * as two strings, number first, and the constructor that reads a parcel must keep that order.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Phone(
    private val number: String?,
    var type: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Phone> {
        override fun createFromParcel(parcel: Parcel): Phone {
            return Phone(parcel)
        }

        override fun newArray(size: Int): Array<Phone?> {
            return arrayOfNulls(size)
        }
    }
}
