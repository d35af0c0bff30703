/*
 * Forwards each list of entry table rows to a downstream collector after converting every row with
 * toEntry, keeping order, size and duplicates.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.tables.toEntry
import com.melmelin.domain.model.Entry
import kotlinx.coroutines.flow.FlowCollector

internal class FlashbackEntriesCollector(
    private val collector: FlowCollector<List<Entry>>,
) : FlowCollector<List<EntryEntity>> {

    override suspend fun emit(value: List<EntryEntity>) {
        val emitValue = value.map { it.toEntry() }
        collector.emit(emitValue)
    }
}
