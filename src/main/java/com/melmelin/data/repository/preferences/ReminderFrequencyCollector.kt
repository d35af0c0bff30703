package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import com.melmelin.domain.enums.ReminderFrequency
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom [FlowCollector] implementation for processing Preferences data
 * and emitting the reminder frequency.
 *
 * @param downstream The downstream [FlowCollector] of Int values.
 */
class ReminderFrequencyCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {

    /**
     * Emits the reminder frequency value from the Preferences
     * to the downstream collector.
     *
     * @param value The Preferences object containing reminder frequency data.
     */
    override suspend fun emit(value: Preferences) {
        // The value is an enum ordinal, and a missing key yields NEVER's ordinal, so reordering
        // ReminderFrequency constants changes this default.
        downstream.emit(value[PreferencesRepositoryImpl.Keys.REMINDER_FREQUENCY] ?: ReminderFrequency.NEVER.ordinal)
    }
}
