/*
 * Wraps a flow of nullable follower rows as a flow of domain followers; nothing is mapped until
 * collect is called.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.domain.model.Follower

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JournalFollowerByIdFlow(
    private val flow: Flow<FollowerEntity?>
) : Flow<Follower?> {

    override suspend fun collect(collector: FlowCollector<Follower?>) {
        // Each call collects the wrapped flow again, through a fresh mapping collector.
        flow.collect(
            JournalFollowerByIdMapCollector(collector)
        )
    }
}
