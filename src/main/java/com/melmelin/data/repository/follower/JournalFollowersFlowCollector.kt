/*
 * Maps every row in each emitted list to a domain follower, keeping order and size, so an empty
 * list is passed on as an empty list.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.toFollower
import com.melmelin.domain.model.Follower

import kotlinx.coroutines.flow.FlowCollector

internal class JournalFollowersFlowCollector(
    private val collector: FlowCollector<List<Follower>>
) : FlowCollector<List<FollowerEntity>> {

    override suspend fun emit(value: List<FollowerEntity>) {
        collector.emit(value.map { it.toFollower() })
    }
}
