/*
 * Converts a network invitee into the domain Invitee, replacing missing optional values with
 * defaults and attaching a journal id supplied by the caller.
 */
@file:JvmName("InviteeKt")

package com.melmelin.domain.model

import com.melmelin.data.database.enumDatabaseTypes.RelationshipType
import com.melmelin.data.network.model.InviteeNetwork

/**
 * journalId is not read from the network object, so the caller decides which journal the invitee
 * is linked to.
 */
fun InviteeNetwork.toInvitee(journalId: Long): Invitee {
    // Nulls become 0L or empty strings; with no relationship, an empty name goes to
    // toRelationshipType, and the nullable field accepts a null result.
    return Invitee(
        id = this.id,
        inviteeUserId = this.user.id ?: 0L,
        journalId = journalId,
        firstName = this.firstName,
        lastName = this.lastName ?: "",
        emailAddress = this.emailAddress ?: "",
        relationshipType = RelationshipType.toRelationshipType(this.relationship?.name ?: ""),
        relationshipLabel = this.relationship?.label ?: "",
        timestamp = this.timestamp,
        coOwner = this.coOwner,
        addEntries = this.addEntries,
        viewEntries = this.viewEntries,
        viewMilestones = this.viewMilestones,
        editMilestones = this.editMilestones
    )
}
