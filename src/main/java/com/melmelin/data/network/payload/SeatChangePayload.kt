/*
 * Carries a subscriber's name, avatar URL and client id, and lets them cross an Android Parcel as
 * three strings.
 */
package com.melmelin.data.network.payload

import android.os.Parcel
import android.os.Parcelable

data class SeatChangePayload(val subscriberName: String,
                             val subscriberAvatarUrl: String,
                             val clientId: String = "YOUR_CLIENT_ID")
    : Parcelable {

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(subscriberName)
            writeString(subscriberAvatarUrl)
            writeString(clientId)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SeatChangePayload> {
        override fun createFromParcel(parcel: Parcel): SeatChangePayload {
            with (parcel) {
                // Each !! throws if the parcel yields null where a field is expected.
                return SeatChangePayload(readString()!!, readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<SeatChangePayload?> {
            return arrayOfNulls(size)
        }
    }
}
