/*
 * Exposes a preferences flow as a Long flow of current journal ids by wrapping each downstream
 * collector.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentJournalMapFlow(private val flow: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(CurrentJournalMapCollector(collector))
    }
}
