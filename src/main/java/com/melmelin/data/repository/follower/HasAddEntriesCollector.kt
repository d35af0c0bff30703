/*
 * Reduces each emitted follower row to its addEntries flag and forwards that flag downstream.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity

import kotlinx.coroutines.flow.FlowCollector

internal class HasAddEntriesCollector(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<FollowerEntity?> {
    override suspend fun emit(value: FollowerEntity?) {
        // The let is not null-safe, so it runs for a null row too, and null is emitted downstream
        // instead of being skipped.
        value?.addEntries.let {
            collector.emit(
                value = it
            )
        }
    }
}
