/*
 * Holds the details for a sign-up and makes them Parcelable by writing and reading nine strings in
 * one fixed order. Callers may omit the client id, both notification frequencies and the username,
 * which all have defaults.
 */
package com.melmelin.data.network.payload

import android.os.Parcel
import android.os.Parcelable

data class SignUpPayload(val clientId: String = "YOUR_CLIENT_ID",
                         val firstName: String,
                         val lastName: String,
                         val emailAddress: String,
                         val password: String,
                         val emailFrequencyOnNewComment: String = "PUSH",
                         val emailFrequencyOnNewEmotion: String = "PUSH",
                         val deviceId: String,
                         val username: String = emailAddress
) : Parcelable {
    /**
     * The order here must match the positional arguments in createFromParcel, and username is
     * written last so that restoring keeps the stored value rather than reapplying the
     * emailAddress default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(emailAddress)
        dest.writeString(password)
        dest.writeString(emailFrequencyOnNewComment)
        dest.writeString(emailFrequencyOnNewEmotion)
        dest.writeString(deviceId)
        dest.writeString(username)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SignUpPayload> {
        /**
         * Passes all nine strings positionally, so even defaulted parameters come from the parcel,
         * and a null string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = SignUpPayload(parcel.readString()!!,
                                                               parcel.readString()!!,
                                                               parcel.readString()!!,
                                                               parcel.readString()!!,
                                                               parcel.readString()!!,
                                                               parcel.readString()!!,
                                                               parcel.readString()!!,
                                                               parcel.readString()!!,
                                                               parcel.readString()!!)

        override fun newArray(size: Int): Array<SignUpPayload?> {
            return arrayOfNulls(size)
        }
    }
}
