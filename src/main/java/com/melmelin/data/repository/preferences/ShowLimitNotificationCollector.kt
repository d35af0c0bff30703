/*
 * Maps each Preferences emission to the show-limit-notification flag, passing false downstream
 * when the key is missing, for example in empty preferences.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShowLimitNotificationCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesRepositoryImpl.Keys.SHOW_LIMIT_NOTIFICATION] ?: false)
    }
}
