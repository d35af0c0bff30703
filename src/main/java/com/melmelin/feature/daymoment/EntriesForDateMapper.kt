package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.EntryUiModel

/**
 * Maps a raw list of [EntryData] (keyed by date) to the UI list shown in the daily
 * moment view. Handles sorting, optional flashback-first ordering, and adding the
 * [EntryUiModel.EntryHeader] / [EntryUiModel.FlashbackFooter] sentinel items.
 *
 * @param model Owning [DayMomentViewModel] used to read [DayMomentViewModel.flashbackId].
 * @param hasAddEntries Whether the Add-Entry header should be prepended.
 */
internal class EntriesForDateMapper(private val model: DayMomentViewModel, val hasAddEntries: Boolean?) {

    fun map(
        resultList: List<EntryData>,
    ): List<EntryUiModel> {
        // A flashbackId of 0 means no flashback, so entries are ordered by sortOrder. Otherwise
        // sortOrder is ignored.
        val entryList = if (model.flashbackId.value != 0L) {
            resultList.sortedWith(FlashbackFirstComparator(model))
                .map { EntryUiModel.EntryModel(it) }
        } else {
            resultList.sortedWith(SortOrderComparator()).map { EntryUiModel.EntryModel(it) }
        }.toMutableList<EntryUiModel>()
        // A null hasAddEntries counts as false.
        if (hasAddEntries == true) entryList.add(0, EntryUiModel.EntryHeader)
        // The footer is always appended. Empty input gives [FlashbackFooter], or [EntryHeader,
        // FlashbackFooter] when the header is on.
        return entryList.plus(EntryUiModel.FlashbackFooter)
    }
}
