/*
 * Pairs a server frequency value with its display label. Gson reads them from the JSON keys name
 * and label, and the class is sent as a Parcelable.
 */
package com.melmelin.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommPreference(
    @SerializedName("name") val frequency: FrequencyServerValue = FrequencyServerValue.NONE,
    @SerializedName("label") val frequencyLabel: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frequency.name)
        parcel.writeString(frequencyLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommPreference> {
        override fun createFromParcel(parcel: Parcel): CommPreference {
            // Rebuilds the enum from the name written above. A null string fails on !!, and an
            // unknown name makes valueOf throw IllegalArgumentException.
            return CommPreference(
                    FrequencyServerValue.valueOf(parcel.readString()!!),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CommPreference?> {
            return arrayOfNulls(size)
        }
    }
}
