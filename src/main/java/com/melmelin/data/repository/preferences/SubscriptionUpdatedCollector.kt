/*
 * Forwards the subscription-updated Long from each Preferences emission, substituting -1 when the
 * key is absent, so empty preferences produce -1.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionUpdatedCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesRepositoryImpl.Keys.SUBSCRIPTION_UPDATED] ?: -1)
    }
}
