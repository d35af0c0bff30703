/*
 * Adapts a flow of entry UI lists into a flow of (journalId, entryId, updatedAt) lists, collecting
 * the source again each time this flow is collected.
 */
package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit values to flowCollector.
 */
internal class RefreshEntriesFlow(
    private val flow: Flow<List<EntryUiModel>>
) : Flow<List<Triple<Long, Long, Long>>> {

    override suspend fun collect(flowCollector: FlowCollector<List<Triple<Long, Long, Long>>>) {
        flow.collect(
            collector = RefreshEntriesMapCollector(
                flowCollector = flowCollector
            )
        )
    }
}
