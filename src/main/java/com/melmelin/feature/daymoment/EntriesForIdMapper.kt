package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.EntryUiModel

/**
 * Maps a raw list of [EntryData] to [EntryUiModel.EntryModel] items, keeping
 * the original order.
 */
internal class EntriesForIdMapper {

    /**
     * There is no sorting, header or footer, and empty input gives an empty list.
     */
    fun map(
        resultList: List<EntryData>,
    ): List<EntryUiModel.EntryModel> {
        return resultList.map { EntryUiModel.EntryModel(it) }
    }
}
