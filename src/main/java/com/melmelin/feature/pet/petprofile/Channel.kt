/*
 * Channel is an immutable record of a channel: timestamps, links, optional location and month
 * range, male and female flags, related articles and checklists. It implements Parcelable so
 * Android can write it into a Parcel and rebuild it, for example when passing it between
 * components. The private Parcel constructor and writeToParcel must stay in lockstep and handle
 * fields in declaration order. Booleans travel as 0/1 ints, and nullable primitives as a presence
 * int followed by the value. Lists travel as a count followed by each element's own parcel form.
 */
package com.melmelin.feature.pet.petprofile

import android.os.Parcel
import android.os.Parcelable

data class Channel(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val sortOrder: Long?,
    val url: String,
    val description: String?,
    val themeColorString: String?,
    val title: String,
    val distance: Double?,
    val mandatory: Boolean,
    val defaulted: Boolean,
    val contentUrl: String?,
    val featureImageUrl: String?,
    val thumbnailImageUrl: String?,
    val sponsor: String?,
    val monthStart: Int?,
    val monthEnd: Int?,
    val longitude: Double?,
    val latitude: Double?,
    val male: Boolean?,
    val female: Boolean?,
    val relatedArticles: List<Article>,
    val checklists: List<CheckList>?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any mismatch shifts every
     * later read. For example, a null sortOrder is written as 0, so the reader takes null here and
     * reads no long. url and title use !!, so a null string in those positions throws
     * NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        mutableListOf<Article>().apply {
            // relatedArticles is non-null, so it has no presence flag; an empty list was written
            // as size 0 and comes back as an empty list.
            val size = parcel.readInt()
            repeat(size) { add(Article.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() != 0) {
            mutableListOf<CheckList>().apply {
                val size = parcel.readInt()
                repeat(size) { add(CheckList.CREATOR.createFromParcel(parcel)) }
            }
        } else null
    )

    /**
     * The flags argument is not used here, and nested articles and checklists are always written
     * with flags 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeLong(timestamp)
        parcel.writeLong(lastUpdatedTimestamp)
        if (sortOrder != null) {
            parcel.writeInt(1)
            parcel.writeLong(sortOrder)
        } else parcel.writeInt(0)
        parcel.writeString(url)
        parcel.writeString(description)
        parcel.writeString(themeColorString)
        parcel.writeString(title)
        if (distance != null) {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        } else parcel.writeInt(0)
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeInt(if (defaulted) 1 else 0)
        parcel.writeString(contentUrl)
        parcel.writeString(featureImageUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(sponsor)
        if (monthStart != null) {
            parcel.writeInt(1)
            parcel.writeInt(monthStart)
        } else parcel.writeInt(0)
        if (monthEnd != null) {
            parcel.writeInt(1)
            parcel.writeInt(monthEnd)
        } else parcel.writeInt(0)
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else parcel.writeInt(0)
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        } else parcel.writeInt(0)
        // A nullable Boolean takes two ints: presence, then value. So false is written as 1, 0 and
        // null as a single 0.
        if (male != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (male) 1 else 0)
        } else parcel.writeInt(0)
        if (female != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (female) 1 else 0)
        } else parcel.writeInt(0)
        // The count goes first so the reader knows how many elements to rebuild.
        parcel.writeInt(relatedArticles.size)
        relatedArticles.forEach { it.writeToParcel(parcel, 0) }
        if (checklists != null) {
            parcel.writeInt(1)
            parcel.writeInt(checklists.size)
            checklists.forEach { it.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel) = Channel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Channel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = Creator()
    }

}
