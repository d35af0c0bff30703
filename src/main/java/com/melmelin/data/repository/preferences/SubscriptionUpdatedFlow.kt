/*
 * Wraps a Preferences flow as a Long flow, and each collect call collects the source through
 * SubscriptionUpdatedCollector, one value per emission.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionUpdatedFlow(
    private val flow: Flow<Preferences>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(SubscriptionUpdatedCollector(collector))
    }
}
