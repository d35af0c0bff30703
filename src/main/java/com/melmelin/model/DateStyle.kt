/*
 * Pairs a date style name and label with its format string, and passes it between components as a
 * Parcelable.
 */
package com.melmelin.model

import android.os.Parcel
import android.os.Parcelable

data class DateStyle(
    val name: String,
    val label: String,
    val format: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(format)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateStyle> {
        override fun createFromParcel(parcel: Parcel): DateStyle {
            // Reads in write order, and each string is asserted non-null, so a parcel holding a
            // null would throw.
            return DateStyle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DateStyle?> {
            return arrayOfNulls(size)
        }
    }
}
