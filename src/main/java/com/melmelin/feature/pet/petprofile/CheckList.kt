/*
 * Carries a checklist with its items, images, colors and text, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, with the item
 * list stored as a count followed by each item inline. CREATOR reads them back in exactly that
 * order. Description is the only string that may be null.
 */
package com.melmelin.feature.pet.petprofile

import android.os.Parcel
import android.os.Parcelable

data class CheckList(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val sortOrder: Long,
    val description: String?,
    val title: String,
    val thumbnailImageUrl: String,
    val checklistItems: List<CheckListItem>,
    val featureImageUrl: String,
    val contentUrl: String,
    val themeColorString: String,
    val secondaryThemeColorString: String,
    val showDateRange: Boolean,
    val disclaimerText: String,
    val type: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckList> {
            override fun createFromParcel(parcel: Parcel): CheckList {
                // Arguments are read by position, so their order must match the writes in
                // writeToParcel; any shift misreads every later field.
                return CheckList(
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<CheckListItem>().apply {
                        // The count written by writeToParcel tells how many items follow, and a
                        // count of 0 yields an empty list.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // Items are stored inline, without a class name header
                            add(CheckListItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CheckList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Stored as 1 or 0; on reading, any nonzero int counts as true.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeLong(timestamp)
        parcel.writeLong(lastUpdatedTimestamp)
        parcel.writeLong(sortOrder)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeInt(checklistItems.size)
        checklistItems.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(featureImageUrl)
        parcel.writeString(contentUrl)
        parcel.writeString(themeColorString)
        parcel.writeString(secondaryThemeColorString)
        parcel.writeInt(if (showDateRange) 1 else 0)
        parcel.writeString(disclaimerText)
        parcel.writeString(type)
    }
}
