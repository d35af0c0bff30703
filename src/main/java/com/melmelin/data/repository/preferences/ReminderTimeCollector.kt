/*
 * Adapts a Long collector to accept Preferences, forwarding the stored reminder time or 0 when the
 * key is absent, as with empty preferences.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ReminderTimeCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesRepositoryImpl.Keys.REMINDER_TIME] ?: 0)
    }
}
