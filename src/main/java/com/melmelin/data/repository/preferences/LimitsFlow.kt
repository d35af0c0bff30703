/*
 * Wraps a Preferences flow so each collector receives one limits map per upstream emission,
 * through a fresh LimitsCollector.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom [Flow] implementation for managing limits.
 */
class LimitsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Map<String, Int>> {

    override suspend fun collect(
        collector: FlowCollector<Map<String, Int>>
    ) {
        // Each call collects upstream again, and its errors pass through uncaught.
        upstream.collect(
            LimitsCollector(
                collector
            )
        )
    }
}
