/*
 * Adapts a Boolean collector to accept preferences, forwarding the show-feed-ads flag for each
 * emission, or false when the key is absent.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class ShowFeedAdsCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        collector.emit(value[PreferencesRepositoryImpl.Keys.SHOW_FEED_ADS] ?: false)
}
