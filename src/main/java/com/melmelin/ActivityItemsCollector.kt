/*
 * Watches each journal list and builds one activity-item flow per journal through the use case. It
 * merges those flows into one combined flow and passes each merged list to
 * SubscribeActivityItemsInsert, which is bound to the same journal list.
 */
package com.melmelin

import com.melmelin.domain.model.Journal
import kotlinx.coroutines.flow.collectLatest

internal class ActivityItemsCollector(private val mainViewModel: MainViewModel) :
    suspend (List<Journal>) -> Unit {

    override suspend fun invoke(journalList: List<Journal>) {
        // toMap keeps only the last flow for a repeated journalId, so three journals with two
        // distinct ids give two flows. collectLatest cancels an unfinished insert when a newer
        // merged list arrives.
        journalList.map { journal ->
            journal.journalId to
                mainViewModel.activityItemsUseCase.invoke(journal)
        }
            .toMap()
            .values
            .toList()
            .toTypedArray()
            .let { flowArray -> ActivityItemsCombinedFlow(flowArray) }
            .collectLatest(SubscribeActivityItemsInsert(mainViewModel, journalList))
    }
}
