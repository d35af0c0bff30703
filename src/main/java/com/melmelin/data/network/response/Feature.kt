/*
 * Holds a feature record and makes it Parcelable by hand. A Parcel stores no field names, so
 * writeToParcel and CREATOR must handle the same seven fields in the same order.
 */
package com.melmelin.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class Feature(
    val URL: String,
    val dateCreated: String,
    val description: String,
    val id: Long,
    val lastUpdated: String,
    val name: String,
    val scopeMap: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * This order is what createFromParcel relies on, with id written as a long among the strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(URL)
        dest.writeString(dateCreated)
        dest.writeString(description)
        dest.writeLong(id)
        dest.writeString(lastUpdated)
        dest.writeString(name)
        dest.writeString(scopeMap)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Feature> {
            // Reads the fields in write order, and each !! throws if a string comes back null.
            override fun createFromParcel(parcel: Parcel) = Feature(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
        }
    }
}
