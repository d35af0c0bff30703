/*
 * Maps each received list of entry UI models to triples and passes the result to the wrapped
 * collector.
 */
package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit values to flowCollector.
 */
internal class RefreshEntriesMapCollector(
    private val flowCollector: FlowCollector<List<Triple<Long, Long, Long>>>
) : FlowCollector<List<EntryUiModel>> {

    /**
     * Only EntryModel items yield a triple and other kinds are dropped, so a list with no entries
     * still emits an empty list. For example, [another item, an entry with journal 3, id 7 and
     * updatedAt 100] becomes [(3, 7, 100)].
     */
    override suspend fun emit(value: List<EntryUiModel>) {
        flowCollector.emit(
            value = value
                .mapNotNull { dayMomentItem ->
                    when (dayMomentItem) {
                        is EntryUiModel.EntryModel -> Triple(
                            first = dayMomentItem.item.entry.entryJournalId,
                            second = dayMomentItem.item.entry.entryId,
                            third = dayMomentItem.item.entry.updatedAt
                        )

                        else -> null
                    }
                }
        )
    }
}
