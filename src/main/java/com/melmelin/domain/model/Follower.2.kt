package com.melmelin.domain.model

/**
 * Makes one item per invitee in list order, so an empty list gives an empty list. Invitees get
 * isInvitee = true and no image.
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
 * Same mapping for followers. isInvitee = false shows that id holds a follower id, not an invitee
 * id.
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
