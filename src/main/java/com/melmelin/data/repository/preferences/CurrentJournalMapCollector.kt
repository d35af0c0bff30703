/*
 * Turns each preferences snapshot into the stored current journal id for a downstream Long
 * collector, using 0L when no id is stored.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class CurrentJournalMapCollector<T>(
    private val collector: FlowCollector<Long>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked here, so any value that is not Preferences throws ClassCastException.
        val preferences = value as Preferences
        collector.emit(preferences[PreferencesRepositoryImpl.Keys.CURRENT_JOURNAL] ?: 0L)
    }
}
