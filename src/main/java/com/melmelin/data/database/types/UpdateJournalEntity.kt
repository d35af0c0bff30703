/*
 * Pairs a journal id with a title that may be null.
 */
package com.melmelin.data.database.types

data class UpdateJournalEntity(
    val journalId: Long,
    val title: String?
)
