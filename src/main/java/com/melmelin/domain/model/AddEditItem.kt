/*
 * Describes one item being added or edited, with an optional uri, date, duration and MIME type and
 * a required position, and lets it pass through an Android Parcel. writeToParcel and the Parcel
 * constructor form a pair that must keep the same order: uri, date, position, a duration presence
 * flag with an optional long, then MIME type.
 */
package com.melmelin.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

data class AddEditItem(val uri: Uri? = null,
                       val date: LocalDate? = null,
                       val position: Int,
                       val duration: Long? = null,
                       val mimeType: String? = null): Parcelable {

    /**
     * Reading out of order, or skipping the flag int, would shift every later field, so the reader
     * and writer must change together.
     */
    constructor(parcel: Parcel) : this(
        uri = parcel.readParcelable(AddEditItem::class.java.classLoader),
        date = parcel.readSerializable() as LocalDate?,
        position = parcel.readInt(),
        duration = if (parcel.readInt() == 0) null else parcel.readLong(),
        mimeType = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        // LocalDate goes through Java serialization, and the nullable cast on read lets a null
        // date come back as null.
        parcel.writeSerializable(date)
        parcel.writeInt(position)
        // Presence flag so a null duration can be restored
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The long is written only after flag 1, matching the reader, which calls readLong
            // only when the flag is nonzero.
            parcel.writeLong(duration)
        }
        parcel.writeString(mimeType)
    }

    companion object CREATOR : Parcelable.Creator<AddEditItem> {
        override fun createFromParcel(parcel: Parcel): AddEditItem {
            return AddEditItem(parcel)
        }

        override fun newArray(size: Int): Array<AddEditItem?> {
            return arrayOfNulls(size)
        }
    }
}
