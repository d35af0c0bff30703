/*
 * Holds a caregiver's id, avatar, name and email, and writes them into a Parcel in a fixed order
 * that the Parcel constructor reads back.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Caregiver(
    val id: Long,
    val avatar: Avatars,
    val fullName: String,
    val emailAddress: String
) : Parcelable {
    /**
     * Avatars reads its own fields inline at this position, and each !! throws a
     * NullPointerException if the parcel holds a null string there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        Avatars.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        avatar.writeToParcel(parcel, flags)
        parcel.writeString(fullName)
        parcel.writeString(emailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Caregiver> {
        override fun createFromParcel(parcel: Parcel): Caregiver {
            return Caregiver(parcel)
        }

        override fun newArray(size: Int): Array<Caregiver?> {
            return arrayOfNulls(size)
        }
    }
}
