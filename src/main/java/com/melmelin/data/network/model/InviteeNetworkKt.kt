/*
 * Converts a network invitee into a database row for a given journal. Absent optional values are
 * replaced with defaults, so the entity always receives non-null names, email and user id.
 */
@file:JvmName("InviteeNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.enumDatabaseTypes.RelationshipType
import com.melmelin.data.database.tables.InviteeEntity

fun InviteeNetwork.toInviteeEntity(journalId: Long): InviteeEntity {
    // A null relationship yields an empty label and passes an empty name to toRelationshipType; a
    // null user id is stored as 0.
    return InviteeEntity(
        id = id,
        inviteeUserId = user.id ?: 0,
        journalId = journalId,
        firstName = firstName,
        lastName = lastName.orEmpty(),
        emailAddress = emailAddress.orEmpty(),
        relationship = RelationshipType.toRelationshipType(relationship?.name.orEmpty()),
        relationshipLabel = relationship?.label.orEmpty(),
        timestamp = timestamp,
        coOwner = coOwner,
        addEntries = addEntries,
        viewEntries = viewEntries,
        viewMilestones = viewMilestones,
        editMilestones = editMilestones,
    )
}
