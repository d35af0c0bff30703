/*
 * Holds a remaining-entry count and an oldest-updated value as two longs, and implements
 * Parcelable so instances can be written into and rebuilt from an Android Parcel through the
 * static CREATOR field.
 */
package com.melmelin.sync.entries

import android.os.Parcel
import android.os.Parcelable

data class WorkerEntriesBackwardEntity(
    val numEntriesRemaining: Long = 0,
    val oldestUpdatedEntry: Long = -1
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel, or the two values come
     * back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(numEntriesRemaining)
        out.writeLong(oldestUpdatedEntry)
    }

    class Creator : Parcelable.Creator<WorkerEntriesBackwardEntity> {
        override fun createFromParcel(parcel: Parcel) = WorkerEntriesBackwardEntity(
            parcel.readLong(),
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<WorkerEntriesBackwardEntity>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkerEntriesBackwardEntity> = Creator()
    }
}
