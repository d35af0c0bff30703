/*
 * Exposes a flow of follower rows as a flow of domain followers. Each collect subscribes upstream
 * through FollowersByIdsCollector, so the conversion runs on every emission.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.domain.model.Follower

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FollowersByIdsFlow(
    private val upstream: Flow<List<FollowerEntity>>
) : Flow<List<Follower>> {
    override suspend fun collect(collector: FlowCollector<List<Follower>>) {
        upstream.collect(FollowersByIdsCollector(collector))
    }
}
