/*
 * Per-journal sync status: an optional last sync time and an in-progress flag.
 */
package com.melmelin.data.database.tables

data class SyncEntity(
    val journalId: Long,
    val lastSync: Long? = null,
    val syncing: Boolean,

    )
