/*
 * Adapts a Boolean collector to accept preferences, forwarding the support-skip-analytics flag for
 * each emission, or false when the key is missing.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class SkipAnalyticsCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        collector.emit(value[PreferencesRepositoryImpl.Keys.SUPPORT_SKIP_ANALYTICS] ?: false)
}
