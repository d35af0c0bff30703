/*
 * Turns the view model's dayMomentItems into lists of (journalId, entryId, updatedAt) triples,
 * skips a list equal to the previous one, and refreshes the entries in each new list.
 */
package com.melmelin.feature.daymoment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CoroutineScope.refreshEntries(
    viewModel: DayMomentViewModel
) {
    RefreshEntriesFlow(viewModel.dayMomentItems)
        .distinctUntilChanged()
        .collect(
            collector = RefreshEntriesCollector(
                coroutineScope = this,
                viewModel = viewModel
            )
        )
}
