/*
 * Turns a flow of EntryDataEntity lists into a flow of EntryData lists. Each collection of this
 * flow collects the upstream once through a RecentEntriesMapCollector.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.domain.model.EntryData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentEntriesMapFlow(
    private val upstream: Flow<List<EntryDataEntity>>
) : Flow<List<EntryData>> {
    override suspend fun collect(collector: FlowCollector<List<EntryData>>) {
        upstream.collect(RecentEntriesMapCollector(collector))
    }
}
