/*
 * Turns the view model's date flow into entry lists for one journal, running a fresh per-date
 * lookup for each date value.
 */
package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryUiModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal class DayMomentItemsFlatMapLatest(
    private val model: DayMomentViewModel,
    private val journalId: Long
) {

    suspend fun collectFor(
        collector: FlowCollector<List<EntryUiModel>>,
        hasAddEntries: Boolean?
    ) {
        // transformLatest cancels the running lookup when a new date arrives, so only the newest
        // date's entries reach the collector.
        collector.emitAll(
            model.date
                .transformLatest(DayMomentItemsFlatMapLatestInner(model, journalId, hasAddEntries)::collectFor)
        )
    }
}
