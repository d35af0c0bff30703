package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom [Flow] implementation for managing last seen recents.
 *
 * @param upstream The upstream [Flow] of Preferences.
 */
class LastSeenRecentsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Long> {

    /**
     * Each Preferences emission maps to one Long via LastSeenRecentsCollector; every collect call
     * restarts the upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(
            LastSeenRecentsCollector(
                collector
            )
        )
    }
}
