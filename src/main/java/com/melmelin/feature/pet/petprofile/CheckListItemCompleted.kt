/*
 * Pairs an optional CheckListItem with an optional checked state and list id, and parcels them.
 * Each value goes after a presence int: 1 and then the value, or a lone 0. createFromParcel reads
 * the flags in the same order. The item itself is written and read through CheckListItem's own
 * parcel methods.
 */
package com.melmelin.feature.pet.petprofile

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.adapters.latest.Entity

data class CheckListItemCompleted(
    val checkListItem: CheckListItem?,
    val isChecked: Boolean?,
    val checkListId: Long?
) : Parcelable, Entity<Long> {
    /**
     * The !! throws when checkListItem is null, so id() works only while an item is present.
     */
    override fun id(): Long {
        return checkListItem!!.id
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag
        val item = checkListItem
        if (item != null) {
            parcel.writeInt(1)
            item.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val checked = isChecked
        if (checked != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (checked) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val listId = checkListId
        if (listId != null) {
            parcel.writeInt(1)
            parcel.writeLong(listId)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckListItemCompleted> {
        override fun createFromParcel(parcel: Parcel): CheckListItemCompleted {
            return CheckListItemCompleted(
                if (parcel.readInt() != 0) CheckListItem.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<CheckListItemCompleted?> {
            return arrayOfNulls(size)
        }
    }
}
