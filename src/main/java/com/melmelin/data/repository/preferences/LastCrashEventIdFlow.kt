package com.melmelin.data.repository.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

/**
 * Flow implementation for retrieving the last crash event ID from preferences.
 */
class LastCrashEventIdFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {

    /**
     * Each collect starts a new upstream collection, and every Preferences value passes through
     * LastCrashEventIdCollector before reaching collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            LastCrashEventIdMapCollector<Preferences>(
                collector
            )
        )
    }
}
