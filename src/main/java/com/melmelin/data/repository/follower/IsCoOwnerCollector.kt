/*
 * Reduces each emitted follower row to its coowner flag and forwards that flag downstream.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.database.tables.FollowerEntity

import kotlinx.coroutines.flow.FlowCollector

internal class IsCoOwnerCollector(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<FollowerEntity?> {
    override suspend fun emit(value: FollowerEntity?) {
        // The let is not null-safe, so a null row still emits null rather than being dropped.
        value?.coowner.let {
            collector.emit(
                value = it
            )
        }
    }
}
