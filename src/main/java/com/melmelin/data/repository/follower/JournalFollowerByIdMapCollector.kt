/*
 * Converts each nullable follower row to a domain follower and passes it downstream; a null row is
 * passed on as null, not dropped.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.toFollower
import com.melmelin.domain.model.Follower

import kotlinx.coroutines.flow.FlowCollector

internal class JournalFollowerByIdMapCollector(
    private val collector: FlowCollector<Follower?>
) : FlowCollector<FollowerEntity?> {

    override suspend fun emit(value: FollowerEntity?) {
        collector.emit(value?.toFollower())
    }
}
