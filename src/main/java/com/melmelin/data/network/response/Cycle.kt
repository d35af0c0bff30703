/*
 * Holds a billing cycle's calendar value, display name, grace period and reminder day counts, and
 * copies them to and from an Android Parcel in one fixed order: long, string, long, long.
 */
package com.melmelin.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class Cycle(
    val calendarInt: Long,
    val displayName: String,
    val gracePeriodInDays: Long,
    val reminderInDays: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(calendarInt)
        parcel.writeString(displayName)
        parcel.writeLong(gracePeriodInDays)
        parcel.writeLong(reminderInDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Cycle> {
        override fun createFromParcel(parcel: Parcel): Cycle {
            // displayName is read through !!, so a parcel with a null string there throws instead
            // of building a Cycle.
            return Cycle(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Cycle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cycle> = Creator()
    }
}
