/*
 * Maps each incoming entity list to journals with toJournal and forwards it downstream; a null
 * list is skipped, but an empty list is still emitted as empty.
 */
package com.melmelin.data.repository.journal

import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.tables.toJournal
import com.melmelin.domain.model.Journal
import kotlinx.coroutines.flow.FlowCollector

// Collects DB entities and emits mapped domain models.
internal class JournalsCollector(private val collector: FlowCollector<List<Journal>>) :
    FlowCollector<List<JournalEntity>?> {
    override suspend fun emit(value: List<JournalEntity>?) {
        value?.map { it.toJournal() }?.let { journals ->
            collector.emit(journals)
        }
    }
}
