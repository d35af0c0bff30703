package com.melmelin.data.repository.journal

import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.domain.model.Journal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps entity flow to domain model flow with null-safe collector.
internal class JournalsFlow(private val flow: Flow<List<JournalEntity>?>) : Flow<List<Journal>> {
    override suspend fun collect(collector: FlowCollector<List<Journal>>) {
        // Each collect runs the source flow again, and null lists never reach the collector.
        flow.collect(JournalsCollector(collector))
    }
}
