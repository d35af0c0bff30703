/*
 * Maps a flow of optional follower rows to a flow of their addEntries flags by collecting upstream
 * through HasAddEntriesCollector.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasAddEntriesFlow(
    private val upstream: Flow<FollowerEntity?>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(HasAddEntriesCollector(collector))
    }
}
