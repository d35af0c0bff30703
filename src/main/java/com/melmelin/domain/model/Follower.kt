/*
 * Follower holds one person who follows a journal, with their name, email, optional avatar,
 * relationship and permission flags, and it flattens itself into an Android Parcel. writeToParcel
 * and Creator.createFromParcel form a matched pair: each nullable field is preceded by a 0/1
 * presence marker, booleans travel as ints, and enums travel by name. Any change to field order on
 * one side needs the same change on the other. Two list extensions turn invitees and followers
 * into FollowerDisplayItem rows, with isInvitee telling the two sources apart.
 */
package com.melmelin.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent
import com.melmelin.data.database.enumDatabaseTypes.RelationshipType

data class Follower(
    val followerId: Long,
    val followerUserId: Long,
    val followerJournalId: Long,
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val avatar: Avatars?,
    val relationshipType: RelationshipType?,
    val relationshipLabel: String,
    val coOwner: Boolean,
    val viewEntries: Boolean,
    val addEntries: Boolean,
    val viewMilestones: Boolean,
    val sortOrder: Int,
    val editMilestones: Boolean,
    val sendFlashback: Boolean,
    val timestamp: Long,
    val emailFrequencyOnNewEvent: EmailFrequencyOnNewEvent?,
) : Parcelable {

    /**
     * The write order here is the parcel layout; createFromParcel reads positionally, so one field
     * out of order shifts every later read and corrupts values or enum names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(followerId)
        parcel.writeLong(followerUserId)
        parcel.writeLong(followerJournalId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(emailAddress)
        // The presence marker lets the reader skip absent values; a null avatar writes only 0, and
        // the reader then passes null without calling Avatars.CREATOR.
        if (avatar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatar.writeToParcel(parcel, flags)
        }
        if (relationshipType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the enum's name is stored; on reading, valueOf throws IllegalArgumentException
            // if no constant has that name.
            parcel.writeString(relationshipType.name)
        }
        parcel.writeString(relationshipLabel)
        // The reader treats any nonzero int as true, so 1/0 here round-trips exactly.
        parcel.writeInt(if (coOwner) 1 else 0)
        parcel.writeInt(if (viewEntries) 1 else 0)
        parcel.writeInt(if (addEntries) 1 else 0)
        parcel.writeInt(if (viewMilestones) 1 else 0)
        // sortOrder sits between the viewMilestones and editMilestones flags, matching the
        // constructor's parameter order that the reader follows.
        parcel.writeInt(sortOrder)
        parcel.writeInt(if (editMilestones) 1 else 0)
        parcel.writeInt(if (sendFlashback) 1 else 0)
        parcel.writeLong(timestamp)
        if (emailFrequencyOnNewEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(emailFrequencyOnNewEvent.name)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Follower> {
        /**
         * Arguments are read in constructor order; the `!!` on strings holds because the writer
         * only writes non-null String fields for them.
         */
        override fun createFromParcel(parcel: Parcel): Follower {
            return Follower(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Avatars.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RelationshipType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else EmailFrequencyOnNewEvent.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<Follower?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Follower> = Creator()
    }
}

/**
 * Each invitee becomes one item in the same order, with isInvitee true and an empty displayImg; an
 * empty list yields an empty list. displayName always joins with a space, so first "Ana" and last
 * "" gives "Ana ".
 */
fun List<Invitee>.inviteeListToFollowerDisplay(): List<FollowerDisplayItem> {
   val outList = mutableListOf<FollowerDisplayItem>()

   for(invitee in this) {
      outList.add(
         FollowerDisplayItem(
            id = invitee.id, // Invitee id
            journalId = invitee.journalId,
            followerUserId = invitee.inviteeUserId,
            displayName = invitee.firstName + " " + invitee.lastName,
            emailAddress = invitee.emailAddress,
            relationshipType = invitee.relationshipType,
            relationshipLabel = invitee.relationshipLabel,
            isInvitee = true,
            coOwner = invitee.coOwner,
            viewEntries = invitee.viewEntries,
            addEntries = invitee.addEntries,
            viewMilestones = invitee.viewMilestones,
            editMilestones = invitee.editMilestones,
            displayImg = ""
         )
      )
   }

   return outList
}

/**
 * Same mapping for followers, with isInvitee false; displayImg takes the avatar's medium value, or
 * "" when there is no avatar.
 */
fun List<Follower>.followerListToFollowerDisplay(): List<FollowerDisplayItem> {
   val outList = mutableListOf<FollowerDisplayItem>()

   for(follower in this) {
      outList.add(
         FollowerDisplayItem(
            id = follower.followerId, // Follower id
            journalId = follower.followerJournalId,
            followerUserId = follower.followerUserId,
            displayName = follower.firstName + " " + follower.lastName,
            emailAddress = follower.emailAddress,
            relationshipType = follower.relationshipType,
            relationshipLabel = follower.relationshipLabel,
            isInvitee = false,
            coOwner = follower.coOwner,
            viewEntries = follower.viewEntries,
            addEntries = follower.addEntries,
            viewMilestones = follower.viewMilestones,
            editMilestones = follower.editMilestones,
            displayImg = follower.avatar?.medium ?: ""
         )
      )
   }

   return outList
}
