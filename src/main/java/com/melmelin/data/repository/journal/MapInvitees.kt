package com.melmelin.data.repository.journal

import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.data.network.model.GetInviteeResponse
import com.melmelin.data.network.model.toInviteeEntity

// Maps network invitees to entity, returns null when payload missing invitees.
internal fun mapInvitees(response: GetInviteeResponse, journalId: Long): List<InviteeEntity>? {
    // Every invitee is tagged with the same journalId, and an empty list maps to an empty list.
    return response.invitees?.map { it.toInviteeEntity(journalId) }
}
