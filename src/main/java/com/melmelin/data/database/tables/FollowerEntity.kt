/*
 * Holds one stored follower row and turns it into the domain Follower. Contact details, avatar,
 * relationship and email frequency may be null in the row. The toFollower mapping copies ids,
 * permission flags, sort order and timestamp unchanged, and fills the missing text and frequency
 * with defaults, so code using the domain model gets non-null names, email, label and frequency.
 */
package com.melmelin.data.database.tables

import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent
import com.melmelin.data.database.enumDatabaseTypes.RelationshipType
import com.melmelin.domain.model.Avatars
import com.melmelin.domain.model.Follower

data class FollowerEntity(
    val followerId: Long,
    val followerUserId: Long,
    val followerJournalId: Long,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val avatar: Avatars?,
    val relationship: RelationshipType?,
    val relationshipLabel: String?,
    val coowner: Boolean,
    val viewEntries: Boolean,
    val addEntries: Boolean,
    val viewMilestones: Boolean,
    val sortOrder: Int,
    val editMilestones: Boolean,
    val sendFlashback: Boolean,
    val timestamp: Long,
    val emailFrequencyOnNewEvent: EmailFrequencyOnNewEvent?,
)

/**
 * A null first name, last name or email becomes an empty string, a null label becomes "Other", and
 * a null frequency becomes IMMEDIATE. Avatar and relationship stay nullable. For example, a row
 * with lastName null and relationshipLabel null maps to lastName "" and label "Other". The coowner
 * column feeds coOwner, and relationship feeds relationshipType.
 */
fun FollowerEntity.toFollower() : Follower {
    return Follower(
        followerId = followerId,
        followerUserId = followerUserId,
        followerJournalId = followerJournalId,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        emailAddress = emailAddress ?: "",
        avatar = avatar,
        relationshipType = relationship,
        relationshipLabel = relationshipLabel ?: "Other",
        coOwner = coowner,
        viewEntries = viewEntries,
        addEntries = addEntries,
        viewMilestones = viewMilestones,
        sortOrder = sortOrder,
        editMilestones = editMilestones,
        sendFlashback = sendFlashback,
        timestamp = timestamp,
        emailFrequencyOnNewEvent = emailFrequencyOnNewEvent ?: EmailFrequencyOnNewEvent.IMMEDIATE,
    )
}
