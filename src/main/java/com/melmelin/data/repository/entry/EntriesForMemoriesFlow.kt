/*
 * Presents a flow of calendar-entry lists as a flow of date-keyed maps; each collect subscribes
 * upstream through a new EntriesForMemoriesCollector.
 */
package com.melmelin.data.repository.entry

import com.melmelin.feature.memory.calendar.CalendarEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EntriesForMemoriesFlow(
    private val flow: Flow<List<CalendarEntry>>
) : Flow<Map<String, CalendarEntry>> {

    override suspend fun collect(collector: FlowCollector<Map<String, CalendarEntry>>) {
        flow.collect(EntriesForMemoriesCollector(collector))
    }
}
