/*
 * Turns a preferences flow into a Boolean flow: each collection wraps the downstream collector in
 * ShowFeedAdsCollector, so every upstream emission yields exactly one flag.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowFeedAdsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowFeedAdsCollector<Preferences>(collector))
    }
}
