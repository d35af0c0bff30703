/*
 * Adapts a flow collector so each nullable journal entity is mapped with toJournal and passed on,
 * while null values are dropped instead of emitted.
 */
package com.melmelin.data.repository.journal

import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.tables.toJournal
import com.melmelin.domain.model.Journal
import kotlinx.coroutines.flow.FlowCollector

// Collector for single journal entity mapped to domain model.
internal class JournalByIdCollector(private val collector: FlowCollector<Journal>) :
    FlowCollector<JournalEntity?> {
    override suspend fun emit(value: JournalEntity?) {
        value?.toJournal()?.let { journal -> collector.emit(journal) }
    }
}
