/*
 * Presents a Preferences flow as a Long flow, collecting the source through ReminderTimeCollector
 * so each upstream emission yields one reminder time.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReminderTimeFlow(
    private val flow: Flow<Preferences>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(ReminderTimeCollector(collector))
    }
}
