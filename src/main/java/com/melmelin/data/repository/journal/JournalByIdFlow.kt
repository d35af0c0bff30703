/*
 * Wraps a flow of nullable journal entities so that collecting it routes each value through
 * JournalByIdCollector, and downstream receives only non-null mapped journals.
 */
package com.melmelin.data.repository.journal

import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.domain.model.Journal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps single journal entity flow to domain model flow.
internal class JournalByIdFlow(private val flow: Flow<JournalEntity?>) : Flow<Journal> {
    override suspend fun collect(collector: FlowCollector<Journal>) {
        flow.collect(JournalByIdCollector(collector))
    }
}
