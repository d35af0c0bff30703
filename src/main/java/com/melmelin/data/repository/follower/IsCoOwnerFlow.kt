/*
 * Maps a flow of optional follower rows to a flow of their coowner flags by collecting upstream
 * through IsCoOwnerCollector.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsCoOwnerFlow(
    private val upstream: Flow<FollowerEntity?>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(IsCoOwnerCollector(collector))
    }
}
