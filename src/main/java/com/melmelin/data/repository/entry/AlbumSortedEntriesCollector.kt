/*
 * Wraps a downstream collector so that each list of database rows is converted to domain entries
 * before it is forwarded.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.data.database.relations.toEntryData
import com.melmelin.domain.model.EntryData
import kotlinx.coroutines.flow.FlowCollector

internal class AlbumSortedEntriesCollector(
    private val collector: FlowCollector<List<EntryData>>,
) : FlowCollector<List<EntryDataEntity>> {

    override suspend fun emit(value: List<EntryDataEntity>) {
        // distinct keeps the first occurrence of each equal EntryData, so the surviving entries
        // stay in the incoming order.
        val emitValue = value.map { it.toEntryData() }.distinct()
        collector.emit(emitValue)
    }
}
