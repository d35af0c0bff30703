/*
 * Turns an invitee update response into an invitee database row, passing the given journal id to
 * the conversion.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.data.network.model.toInviteeEntity
import com.melmelin.data.network.response.UpdateInviteeResponse

internal class UpdateInviteeMapData(
    private val response: UpdateInviteeResponse,
    private val journalId: Long
) {
    fun map(): InviteeEntity {
        return response.invitee.toInviteeEntity(journalId)
    }
}
