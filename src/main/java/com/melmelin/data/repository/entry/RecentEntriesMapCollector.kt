/*
 * Wraps a collector of EntryData so it receives lists of EntryDataEntity relation rows. It maps
 * each row through toEntryData in order and emits the converted list downstream once for each
 * upstream emission.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.data.database.relations.toEntryData
import com.melmelin.domain.model.EntryData

import kotlinx.coroutines.flow.FlowCollector

class RecentEntriesMapCollector<T>(
    private val collector: FlowCollector<List<EntryData>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val output = mutableListOf<EntryData>()
        (value as List<EntryDataEntity>).map { entry ->
            output.add(entry.toEntryData())
        }
        collector.emit(output)
    }
}
