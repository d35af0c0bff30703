/*
 * Adapts a downstream collector of domain followers so it can receive database follower rows: each
 * emitted list is converted element by element with toFollower and then forwarded.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.toFollower
import com.melmelin.domain.model.Follower

import kotlinx.coroutines.flow.FlowCollector

internal class FollowersByIdsCollector(
    private val collector: FlowCollector<List<Follower>>
) : FlowCollector<List<FollowerEntity>> {
    override suspend fun emit(value: List<FollowerEntity>) {
        collector.emit(
            value = value.map { it.toFollower() }
        )
    }
}
