/*
 * Each call to collect starts a new collection of the wrapped Preferences flow, and
 * ShowLimitNotificationCollector converts every emission into a Boolean.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowLimitNotificationFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ShowLimitNotificationCollector(collector))
    }
}
