/*
 * Holds up to four image URL variants for an avatar. Gson reads them from short JSON keys, and the
 * class is passed between Android components as a Parcelable.
 */
package com.melmelin.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Avatar(
        @SerializedName("o")
        val original: String? = null,
        @SerializedName("s")
        val small: String? = null,
        @SerializedName("m")
        val medium: String? = null,
        @SerializedName("l")
        val large: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            // Reads the four strings in the same order writeToParcel writes them, and a field that
            // was null stays null after the round trip.
            return Avatar(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }
}
