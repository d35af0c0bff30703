/*
 * Holds an album's metadata, its Blob and the ids of its entries, and makes it Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order. Booleans travel as
 * ints, written as 1 or 0 and read back as nonzero. The Blob is embedded by delegating to its own
 * writer and creator. The entry id list is prefixed by its count. The smart album properties in
 * the body are not written to the parcel, so a restored album has them back at null and an empty
 * list.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable

open class Album(
    val albumId: Long,
    val name: String,
    val description: String,
    val timestamp: Long,
    val path: String,
    val deleted: Boolean,
    val isPublic: Boolean,
    val shareUrl: String,
    val journalId: Long,
    val userId: Long,
    val blob: Blob,
    var entryIds: List<Long>
) : Parcelable {
    /**
     * Mutable and set after construction, so callers fill these in separately from the constructor
     * values.
     */
    var smartAlbumUrl: String? = null
    var smartType: SmartAlbumType? = null
    var smartAlbumEntries: List<EntryData> = emptyList()

    constructor(parcel: Parcel) : this(
        albumId = parcel.readLong(),
        name = parcel.readString()!!,
        description = parcel.readString()!!,
        timestamp = parcel.readLong(),
        path = parcel.readString()!!,
        deleted = parcel.readInt() != 0,
        isPublic = parcel.readInt() != 0,
        shareUrl = parcel.readString()!!,
        journalId = parcel.readLong(),
        userId = parcel.readLong(),
        blob = Blob.CREATOR.createFromParcel(parcel),
        entryIds = mutableListOf<Long>().apply {
            // For example, a count of 3 followed by three longs rebuilds a list of three ids, and
            // a count of 0 yields an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) add(parcel.readLong())
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(albumId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeLong(timestamp)
        parcel.writeString(path)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeString(shareUrl)
        parcel.writeLong(journalId)
        parcel.writeLong(userId)
        // Blob writes its fields inline here, so Blob.CREATOR in the constructor must read them
        // from this same position, before the entry count.
        blob.writeToParcel(parcel, flags)
        parcel.writeInt(entryIds.size)
        entryIds.forEach { parcel.writeLong(it) }
    }

    companion object CREATOR : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album {
            return Album(parcel)
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }
}
