/*
 * For one date value, this looks up the journal owner and the getIsAtLeastCohoUseCase result and
 * publishes both to the view model's owner params. It then streams the matching entry list to the
 * collector. A non-empty date uses the journal-and-date lookup. An empty date uses the id-based
 * lookup instead, and its first entry supplies the journal to check.
 */
package com.melmelin.feature.daymoment

import com.melmelin.domain.model.DayViewOwnerParams
import com.melmelin.domain.model.EntryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

/**
 * Flat-map-latest logic for [DayMomentItemsFlatMapLatest].
 *
 * On every new [date] emission this class fetches the relevant entries from
 * [DayMomentViewModel.getEntriesForDate] / [DayMomentViewModel.getEntriesForId]
 * and emits them downstream via the supplied [collector].
 */
internal class DayMomentItemsFlatMapLatestInner(
    private val model: DayMomentViewModel,
    private val journalId: Long,
    private val hasAddEntries: Boolean?
) {

    suspend fun collectFor(
        collector: FlowCollector<List<EntryUiModel>>,
        date: String
    ) {
        val entries: Flow<List<EntryUiModel>>
        if (date.isNotEmpty()) {

            // A missing journal or owner falls back to owner id 0.
            val ownerId = model.journalRepository.getJournalById(journalId)
                .firstOrNull()?.ownerId ?: 0L

            // A null result from the use case counts as false.
            val isAtLeastCoho =
                when (model.getIsAtLeastCohoUseCase.invoke(journalId).firstOrNull()) {
                    true -> true
                    false -> false
                    null -> false
                }

            // Owner params are set before the entries flow is collected, so they are in place for
            // this date's lists.
            model._ownerParams.update {
                DayViewOwnerParams(ownerId, isAtLeastCoho)
            }

            entries = model.getEntriesForDate(
                journalId = journalId,
                date = date,
                hasEntry = hasAddEntries,
                forSave = isAtLeastCoho
            )

        } else {
            // Only the first emission is read. An empty list, or a first item that is not an
            // EntryModel, leaves currentJournalId null, so isAtLeastCoho is false and journal 0 is
            // queried.
            val flashbackEntry =
                model.getEntriesForId(forSave = true).firstOrNull()?.firstOrNull() as? EntryUiModel.EntryModel

            val currentJournalId = flashbackEntry?.item?.entry?.entryJournalId
            val isAtLeastCoho = currentJournalId?.let {
                model.getIsAtLeastCohoUseCase.invoke(it).firstOrNull()
            } ?: false

            val ownerId =
                model.journalRepository.getJournalById(currentJournalId ?: 0L)
                    .firstOrNull()?.ownerId ?: 0L

            model._ownerParams.update {
                DayViewOwnerParams(ownerId, isAtLeastCoho)
            }

            entries = model.getEntriesForId(isAtLeastCoho)
        }

        // This suspends while entries keeps emitting, until the outer transformLatest cancels it
        // for a newer date.
        collector.emitAll(entries)
    }
}
