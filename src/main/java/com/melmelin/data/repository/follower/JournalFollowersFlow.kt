/*
 * Wraps a flow of follower row lists as a flow of domain follower lists; each collect runs the
 * wrapped flow through a fresh mapping collector.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.domain.model.Follower

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JournalFollowersFlow(
    private val flow: Flow<List<FollowerEntity>>
) : Flow<List<Follower>> {

    override suspend fun collect(collector: FlowCollector<List<Follower>>) {
        flow.collect(
            JournalFollowersFlowCollector(collector)
        )
    }
}
