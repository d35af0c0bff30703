/*
 * Wraps a collector of domain entries so it can receive lists of entry rows. It converts each row
 * with toEntry and emits one new list for each upstream value.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.tables.toEntry
import com.melmelin.domain.model.Entry

import kotlinx.coroutines.flow.FlowCollector

class LastMonthEntriesMapCollector<T>(
    private val collector: FlowCollector<List<Entry>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val output = mutableListOf<Entry>()
        (value as List<EntryEntity>).map { entry ->
            output.add(entry.toEntry())
        }
        collector.emit(output)
    }
}
