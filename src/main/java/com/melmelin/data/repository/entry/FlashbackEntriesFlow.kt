/*
 * Presents a flow of entry-row lists as a flow of domain-entry lists; each collect subscribes
 * upstream through a new FlashbackEntriesCollector.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.domain.model.Entry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlashbackEntriesFlow(
    private val flow: Flow<List<EntryEntity>>
) : Flow<List<Entry>> {

    override suspend fun collect(collector: FlowCollector<List<Entry>>) {
        flow.collect(FlashbackEntriesCollector(collector))
    }
}
