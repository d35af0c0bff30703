/*
 * Pairs a journal id with a non-null integer activityPref value.
 */
package com.melmelin.data.database.types

data class UpdateJournalPrefEntity(
    val journalId: Long,
    val activityPref: Int
)
