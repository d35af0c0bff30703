/*
 * Holds one checklist entry (text, image and content URLs, sex flags, a measured flag, percentile
 * ints and challenge fields) and parcels it by hand. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel calls the private constructor, which reads them back in that
 * same order. Booleans travel as ints. id() returns the id as the Entity key.
 */
package com.melmelin.feature.pet.petprofile

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.adapters.latest.Entity

data class CheckListItem(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val description: String,
    val title: String,
    val thumbnailImageUrl: String,
    val featureImageUrl: String,
    val contentUrl: String,
    val male: Boolean,
    val female: Boolean,
    val perc97: Int,
    val measured: Boolean,
    val melmelinChallengeText: String?,
    val melmelinChallengeRating: String,
    val perc03: Int,
    val perc10: Int,
    val perc50: Int,
    val perc90: Int
) : Parcelable, Entity<Long> {

    /**
     * The key comes straight from the id field, so two items with the same id share a key.
     */
    override fun id(): Long {
        return id
    }

    /**
     * Reads must follow writeToParcel's order exactly, since a parcel holds no field names. Only
     * melmelinChallengeText may be null; the !! on the other strings throws if a null string was
     * read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        (parcel.readInt() != 0),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        parcel.readInt(),
        (parcel.readInt() != 0),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    /**
     * This write order is the wire format. A new field needs its read at the same position in the
     * private constructor. CheckListItemCompleted also embeds this output inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Written as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeLong(timestamp)
        parcel.writeLong(lastUpdatedTimestamp)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(featureImageUrl)
        parcel.writeString(contentUrl)
        parcel.writeInt(if (male) 1 else 0)
        parcel.writeInt(if (female) 1 else 0)
        parcel.writeInt(perc97)
        parcel.writeInt(if (measured) 1 else 0)
        // This is the only string that may be null. writeString accepts null, and the matching
        // readString returns it without !!.
        parcel.writeString(melmelinChallengeText)
        parcel.writeString(melmelinChallengeRating)
        parcel.writeInt(perc03)
        parcel.writeInt(perc10)
        parcel.writeInt(perc50)
        parcel.writeInt(perc90)
    }

    /**
     * The companion is named CREATOR, which gives the class the static CREATOR field that
     * Android's Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<CheckListItem> {
        override fun createFromParcel(parcel: Parcel): CheckListItem {
            return CheckListItem(parcel)
        }

        override fun newArray(size: Int): Array<CheckListItem?> {
            return arrayOfNulls(size)
        }
    }
}

fun CheckListItem.getCompletedChecklistPetItem(){

}
