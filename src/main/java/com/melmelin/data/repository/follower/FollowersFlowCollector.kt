/*
 * Forwards each emitted list of database follower rows to the downstream collector as domain
 * followers. The list keeps its order and size, and an empty list is forwarded as an empty list.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.toFollower
import com.melmelin.domain.model.Follower

import kotlinx.coroutines.flow.FlowCollector

internal class FollowersFlowCollector(
    private val collector: FlowCollector<List<Follower>>
) : FlowCollector<List<FollowerEntity>> {
    override suspend fun emit(value: List<FollowerEntity>) {
        collector.emit(
            value = value.map {
                it.toFollower()
            }
        )
    }
}
