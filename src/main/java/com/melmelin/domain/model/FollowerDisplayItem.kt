/*
 * Carries one follower of a journal, with their contact details, relationship and permission
 * flags, across Android parcels. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field added, removed or
 * reordered in one must be matched in the other, or later values are read from the wrong slots.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.melmelin.data.database.enumDatabaseTypes.RelationshipType

data class FollowerDisplayItem(
   val id: Long,
   val journalId: Long,
   val followerUserId: Long,
   val displayName: String,
   val emailAddress: String,
   val relationshipType: RelationshipType?,
   val relationshipLabel: String,
   val isInvitee: Boolean,
   val coOwner: Boolean,
   val viewEntries: Boolean,
   val addEntries: Boolean,
   val viewMilestones: Boolean,
   val editMilestones: Boolean,
   val displayImg: String
): Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(id)
      dest.writeLong(journalId)
      dest.writeLong(followerUserId)
      dest.writeString(displayName)
      dest.writeString(emailAddress)
      // A nullable enum is stored as a presence flag (0 or 1), and the name string follows only
      // when the flag is 1. The reader checks the flag first, so a null type never consumes a
      // string slot.
      if(relationshipType == null) {
         dest.writeInt(0)
      } else {
         dest.writeInt(1)
         dest.writeString(relationshipType.name)
      }

      dest.writeString(relationshipLabel)
      // Booleans are written as 1 or 0 ints, and the reader treats any non-zero value as true.
      dest.writeInt(if (isInvitee) 1 else 0)
      dest.writeInt(if (coOwner) 1 else 0)
      dest.writeInt(if (viewEntries) 1 else 0)
      dest.writeInt(if (addEntries) 1 else 0)
      dest.writeInt(if (viewMilestones) 1 else 0)
      dest.writeInt(if (editMilestones) 1 else 0)
      dest.writeString(displayImg)
   }

   companion object CREATOR: Creator<FollowerDisplayItem> {
      /**
       * A null string throws at the !! checks, and a relationship name that matches no
       * RelationshipType constant makes valueOf throw IllegalArgumentException.
       */
      override fun createFromParcel(source: Parcel): FollowerDisplayItem {
         return FollowerDisplayItem(
            id = source.readLong(),
            journalId = source.readLong(),
            followerUserId = source.readLong(),
            displayName = source.readString()!!,
            emailAddress = source.readString()!!,
            relationshipType = if (source.readInt() == 0) null else RelationshipType.valueOf(source.readString()!!),
            relationshipLabel = source.readString()!!,
            isInvitee = source.readInt() != 0,
            coOwner = source.readInt() != 0,
            viewEntries = source.readInt() != 0,
            addEntries = source.readInt() != 0,
            viewMilestones = source.readInt() != 0,
            editMilestones = source.readInt() != 0,
            displayImg = source.readString()!!
         )
      }
      /**
       * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires.
       */
      override fun newArray(size: Int): Array<FollowerDisplayItem?> = arrayOfNulls(size)
   }
}
