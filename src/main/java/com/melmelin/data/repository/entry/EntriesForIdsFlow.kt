/*
 * Turns a flow of row lists into a flow of domain-entry lists; each collect subscribes upstream
 * through a new EntriesForIdsCollector, which converts every emission.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.domain.model.EntryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EntriesForIdsFlow(
    private val flow: Flow<List<EntryDataEntity>>
) : Flow<List<EntryData>> {

    override suspend fun collect(collector: FlowCollector<List<EntryData>>) {
        flow.collect(EntriesForIdsCollector(collector))
    }
}
