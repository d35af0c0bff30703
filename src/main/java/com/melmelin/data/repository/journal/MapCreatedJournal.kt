/*
 * Converts the journal carried in a creation response into its database entity form.
 */
package com.melmelin.data.repository.journal

import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.network.model.toJournalEntity
import com.melmelin.data.network.response.JournalResponse

/**
 * Extracts the created [JournalEntity] from a [JournalResponse].
 */
internal fun mapCreatedJournal(response: JournalResponse): JournalEntity {
    // Mapping rules live in the toJournalEntity extension on the nested journal.
    return response.journal.toJournalEntity()
}
