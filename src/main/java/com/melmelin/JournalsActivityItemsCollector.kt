/*
 * Collects the journals flow, drops null emissions and runs ActivityItemsCollector on each journal
 * list. Because of collectLatest, a newer list cancels the work still running for the previous
 * one.
 */
package com.melmelin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class JournalsActivityItemsCollector(private val mainViewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mainViewModel
            .journalRepository
            .getJournalsFlow()
            .filterNotNull()
            .collectLatest(ActivityItemsCollector(mainViewModel))
    }
}
