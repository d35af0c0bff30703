/*
 * Maps each emitted list of invitee rows, one element at a time, to domain invitees in the same
 * order; an empty list passes through as empty.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.data.database.tables.toInvitee
import com.melmelin.domain.model.Invitee

import kotlinx.coroutines.flow.FlowCollector

internal class JournalInviteesFlowCollector(
    private val collector: FlowCollector<List<Invitee>>
) : FlowCollector<List<InviteeEntity>> {

    override suspend fun emit(value: List<InviteeEntity>) {
        collector.emit(value.map { it.toInvitee() })
    }
}
