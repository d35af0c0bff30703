/*
 * Forwards each list of database rows to a downstream collector after mapping every row to a
 * domain entry, keeping order and duplicates; an empty list is forwarded as empty.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.data.database.relations.toEntryData
import com.melmelin.domain.model.EntryData
import kotlinx.coroutines.flow.FlowCollector

internal class EntriesForIdsCollector(
    private val collector: FlowCollector<List<EntryData>>,
) : FlowCollector<List<EntryDataEntity>> {

    override suspend fun emit(value: List<EntryDataEntity>) {
        val emitValue = value.map { it.toEntryData() }
        collector.emit(emitValue)
    }
}
