/*
 * Wraps a downstream collector so that every list of database rows is mapped one-to-one to domain
 * entries, keeping order and duplicates, and then forwarded.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.data.database.relations.toEntryData
import com.melmelin.domain.model.EntryData
import kotlinx.coroutines.flow.FlowCollector

internal class EntriesForDateCollector(
    private val collector: FlowCollector<List<EntryData>>,
) : FlowCollector<List<EntryDataEntity>> {

    override suspend fun emit(value: List<EntryDataEntity>) {
        val emitValue = value.map { it.toEntryData() }
        collector.emit(emitValue)
    }
}
