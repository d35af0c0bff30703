/*
 * Presents a flow of entry rows as a flow of domain entries by collecting upstream through a
 * LastMonthEntriesMapCollector that converts each list.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.domain.model.Entry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastMonthEntriesMapFlow(
    private val upstream: Flow<List<EntryEntity>>
) : Flow<List<Entry>> {
    override suspend fun collect(collector: FlowCollector<List<Entry>>) {
        upstream.collect(LastMonthEntriesMapCollector(collector))
    }
}
