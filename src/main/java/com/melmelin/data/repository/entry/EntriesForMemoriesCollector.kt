/*
 * Reshapes each emitted list of calendar entries into a map keyed by date before forwarding it
 * downstream.
 */
package com.melmelin.data.repository.entry

import com.melmelin.feature.memory.calendar.CalendarEntry
import kotlinx.coroutines.flow.FlowCollector

internal class EntriesForMemoriesCollector(
    private val collector: FlowCollector<Map<String, CalendarEntry>>,
) : FlowCollector<List<CalendarEntry>> {

    override suspend fun emit(value: List<CalendarEntry>) {
        // Keeps only the first entry for each date
        val emitValue = value.groupBy { it.date.orEmpty() }.mapValues { it.value.first() }
        collector.emit(emitValue)
    }
}
