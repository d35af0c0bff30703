/*
 * Maps each preferences snapshot to the last crash event id for a String collector.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class LastCrashEventIdMapCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // Absent ids arrive as an empty string, never null.
        collector.emit(preferences[PreferencesRepositoryImpl.Keys.LAST_CRASH_EVENT_ID] ?: "")
    }
}
