package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom [FlowCollector] to process and map Preferences emissions
 * into the last seen recents value.
 *
 * @param downstream The downstream [FlowCollector].
 */
class LastSeenRecentsCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<Preferences> {

    /**
     * A missing key emits 0L rather than null, so downstream cannot tell "never set" from zero.
     */
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[PreferencesRepositoryImpl.Keys.LAST_SEEN_RECENTS] ?: 0L)
}
