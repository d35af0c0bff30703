/*
 * Wraps a Preferences flow so a collector gets the stored reminder frequency as an Int, falling
 * back to the ordinal of ReminderFrequency.NEVER when unset.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] implementation for processing the reminder frequency from preferences.
 */
class ReminderFrequencyFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(
        collector: FlowCollector<Int>
    ) {
        // Errors from upstream propagate to the caller uncaught.
        upstream.collect(
            ReminderFrequencyCollector(
                collector
            )
        )
    }
}
