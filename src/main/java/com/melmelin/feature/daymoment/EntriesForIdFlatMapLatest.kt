/*
 * Forwards entries for one id into the receiving collector: either the repository flow for that
 * id, with each list mapped by EntriesForIdMapper, or a single empty list.
 */
package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

/**
 * Emit values to flowCollector.
 */
internal suspend fun FlowCollector<List<EntryUiModel>>.emitEntriesForId(
    entryId: Long,
    viewModel: DayMomentViewModel,
    isAtLeastCoho: Boolean
) {
    emitAll(
        when (entryId) {
            // Id 0 skips the repository, so emitAll sends one empty list and then returns.
            0L -> {
                flowOf(listOf())
            }

            else -> {
                viewModel.entryRepository.getEntriesForIds(
                    listOf(entryId),
                    isAtLeastCoho
                ).mapLatest(EntriesForIdMapper()::map)
            }
        }
    )
}
