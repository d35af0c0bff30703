/*
 * Gives newly added moment items sort orders that place them after the entries already stored for
 * the same journal and date. Items are grouped by date, and each group is handled on its own. For
 * each group, the highest stored sort order is read from the repository. The group's items,
 * ordered by selection order, then get consecutive values just above that number. All of this runs
 * on the injected IO dispatcher.
 */
package com.melmelin.domain.usecase

import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.feature.uploadmoment.AddMomentItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class UploadSorterUseCase @Inject constructor(
    private val entryRepository: EntryRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    suspend operator fun invoke(
        journalId: Long,
        currentList: List<AddMomentItem>
    ): List<AddMomentItem> = withContext(ioDispatcher) {
        val result = mutableListOf<AddMomentItem>()

        // groupBy keeps dates in first-seen order, so the result lists date groups in that order.
        val groups = currentList.groupBy { it.date }
        groups.forEach { (date, currDate) ->
            result.addAll(sortSingleDate(journalId, currDate, date))
        }

        result
    }

    suspend fun sortSingleDate(
        currentJournal: Long,
        currDate: List<AddMomentItem>,
        date: LocalDate
    ): List<AddMomentItem> {
        // The date becomes yyyy-MM-dd text for the repository query, and only the flow's first
        // emission is read.
        val entryDate = date.format(dateFormat)

        // Highest sort order already stored for this date, or 0 when there is none
        val maxSort = entryRepository.getEntriesForDate(currentJournal, entryDate, true)
            .map { entries ->
                entries.mapNotNull { it.entry.sortOrder }
            }
            .firstOrNull()
            ?.maxOrNull()
            ?.toInt()
            ?: 0

        return updateSortOrder(currDate, maxSort)
    }

    private fun updateSortOrder(
        currDate: List<AddMomentItem>,
        maxSort: Int
    ): List<AddMomentItem> {
        // Example: with maxSort 4, three items get sort orders 5, 6 and 7 in selection order, as
        // rebuilt copies.
        return currDate.sortedBy { it.selectionOrder }
            .mapIndexed { index, item ->
                AddMomentItem(
                    item.mediaItem,
                    index + maxSort + 1,
                    item.date,
                    item.dateChecked,
                    item.caption,
                    item.beans,
                    item.privateMode
                )
            }
    }

}
