/*
 * Wraps a flow of invitee row lists as a flow of domain invitee lists, mapping them through a new
 * collector each time collect is called.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.domain.model.Invitee

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JournalInviteesFlow(
    private val flow: Flow<List<InviteeEntity>>
) : Flow<List<Invitee>> {

    override suspend fun collect(collector: FlowCollector<List<Invitee>>) {
        flow.collect(
            JournalInviteesFlowCollector(collector)
        )
    }
}
