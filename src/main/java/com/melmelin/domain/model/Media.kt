/*
 * Lets one media item be written into and rebuilt from a Parcel, with nine values in a fixed
 * order. The date crosses the parcel as a day count rather than as an object.
 */
package com.melmelin.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * One image or video of the device's MediaStore. Parcelable by hand: the parcel constructor reads
 * in the order writeToParcel writes.
 */
data class Media(
    val id: Long,
    val label: String,
    val uri: Uri,
    val path: String,
    val timestamp: Long,
    val mimeType: String,
    val duration: String?,
    val date: LocalDate,
    val size: Long
) : Parcelable {

    /**
     * label, uri, path and mimeType use !!, so a parcel holding null in any of them throws a
     * NullPointerException; only duration may come back null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        label = parcel.readString()!!,
        uri = parcel.readParcelable(Uri::class.java.classLoader)!!,
        path = parcel.readString()!!,
        timestamp = parcel.readLong(),
        mimeType = parcel.readString()!!,
        duration = parcel.readString(),
        date = LocalDate.ofEpochDay(parcel.readLong()),
        size = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(label)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(path)
        parcel.writeLong(timestamp)
        parcel.writeString(mimeType)
        parcel.writeString(duration)
        // Stored as an epoch day: for example, 1970-01-11 is written as 10 and restored by
        // ofEpochDay(10).
        parcel.writeLong(date.toEpochDay())
        parcel.writeLong(size)
    }

    /**
     * No file descriptors are written, so this returns zero.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media = Media(parcel)
        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
