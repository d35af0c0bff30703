/*
 * Consumes the triple lists built by RefreshEntriesMapCollector and starts one refreshEntry call
 * per triple in the collecting scope.
 */
package com.melmelin.feature.daymoment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes every received entry in parallel and waits for all of them.
 */
internal class RefreshEntriesCollector(
    private val coroutineScope: CoroutineScope,
    private val viewModel: DayMomentViewModel
) : FlowCollector<List<Triple<Long, Long, Long>>> {

    /**
     * emit suspends until every refresh ends, so the next upstream list is not handled until then.
     * An empty list returns at once, and a failing refresh makes awaitAll throw.
     */
    override suspend fun emit(value: List<Triple<Long, Long, Long>>) {
        value
            .map { entry ->
                coroutineScope.async {
                    viewModel.entryRepository.refreshEntry(
                        journalId = entry.first,
                        entryId = entry.second,
                        updatedAt = entry.third
                    )
                }
            }.awaitAll()
    }
}
