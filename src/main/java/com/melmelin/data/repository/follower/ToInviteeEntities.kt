/*
 * Maps an invitee response to database entities stamped with journalId; a null invitee list yields
 * null, not an empty list.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.data.network.model.GetInviteeResponse
import com.melmelin.data.network.model.toInviteeEntity

internal fun GetInviteeResponse.toInviteeEntities(journalId: Long): List<InviteeEntity>? {
    return this.invitees?.map { it.toInviteeEntity(journalId) }
}
