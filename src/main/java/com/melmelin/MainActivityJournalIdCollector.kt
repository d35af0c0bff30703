/*
 * Stores every emitted journal id on the activity, overwriting the previous one.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityJournalIdCollector(
    private val activity: MainActivity,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        activity.journalId = value
    }
}
