/*
 * Presents a flow of row lists as a flow of domain-entry lists; each collect subscribes to the
 * wrapped flow through a new EntriesForDateCollector, which converts every emission.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.domain.model.EntryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EntriesForDateFlow(
    private val flow: Flow<List<EntryDataEntity>>
) : Flow<List<EntryData>> {

    override suspend fun collect(collector: FlowCollector<List<EntryData>>) {
        flow.collect(EntriesForDateCollector(collector))
    }
}
