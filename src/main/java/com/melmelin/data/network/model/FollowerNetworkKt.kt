/*
 * Flattens a FollowerNetwork and its nested user into a single FollowerEntity row keyed by the
 * follower id and journal id. Nullable network values are replaced with fixed defaults here, so
 * the entity sees no null ids or emails.
 */
package com.melmelin.data.network.model

import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent
import com.melmelin.data.database.enumDatabaseTypes.RelationshipType
import com.melmelin.data.database.tables.FollowerEntity

fun FollowerNetwork.toFollowerEntity(): FollowerEntity {
    // A null user id is stored as -1L. A missing relationship is looked up under the name "Other",
    // and its label goes to getRelationshipLabel even when null.
    return FollowerEntity(
        followerId = this.id,
        followerUserId = this.user.id ?: -1L,
        followerJournalId = this.journalId,
        firstName = this.user.firstName,
        lastName = this.user.lastName,
        emailAddress = this.user.emailAddress ?: "",
        avatar = this.user.avatars.toAvatars(),
        relationship = RelationshipType.toRelationshipType(
            value = this.relationship?.name ?: "Other"
        ),
        relationshipLabel = RelationshipType.getRelationshipLabel(this.relationship?.label),
        coowner = this.coOwner,
        viewEntries = this.viewEntries,
        addEntries = this.addEntries,
        viewMilestones = this.viewMilestones,
        sortOrder = this.sortOrder,
        editMilestones = this.editMilestones,
        sendFlashback = this.sendFlashback,
        timestamp = this.timestamp,
        emailFrequencyOnNewEvent = this.emailFrequencyOnNewEvent?.name?.let {
            // The frequency is carried across by enum name, and a null frequency stays null.
            EmailFrequencyOnNewEvent.toEmailFrequencyOnNewEvent(value = it)
        }
    )
}
