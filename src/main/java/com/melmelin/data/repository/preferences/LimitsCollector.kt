/*
 * Maps each Preferences emission to a map of two limit values and forwards it downstream, one map
 * per emission.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] for converting Preferences to a Map of limit values.
 */
class LimitsCollector(
    private val downstream: FlowCollector<Map<String, Int>>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Missing keys default to 0 and -1, so empty preferences give {limit_threshold=0,
        // limit_used_times=-1}.
        val limitsMap = mapOf(
            "limit_threshold" to (value[PreferencesRepositoryImpl.Keys.LIMIT_THRESHOLD] ?: 0),
            "limit_used_times" to (value[PreferencesRepositoryImpl.Keys.LIMIT_USED_TIMES] ?: -1)
        )
        downstream.emit(limitsMap)
    }
}
