/*
 * Converts a loaded journal and its related rows into the domain JournalData.
 */
package com.melmelin.data.database.relations

import com.melmelin.data.database.tables.toChild
import com.melmelin.data.database.tables.toEntry
import com.melmelin.data.database.tables.toJournal
import com.melmelin.data.database.tables.toPet
import com.melmelin.domain.model.JournalData

/**
 * The lists are non-null in the relation, so each maps directly and keeps Room's row order.
 */
internal fun JournalDataEntity.toJournalData(): JournalData {
    return JournalData(
        journal = this.journal.toJournal(),
        pets = this.pets.map { it.toPet() },
        children = this.children.map { it.toChild() },
        entries = this.entries.map { it.toEntry() },
    )
}
