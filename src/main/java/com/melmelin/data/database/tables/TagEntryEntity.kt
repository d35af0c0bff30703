/*
 * Row linking an entry to an album, with a deletion flag, timestamps, ordering and a url.
 */
package com.melmelin.data.database.tables

data class TagEntryEntity(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val entryId: Long,
    val albumId: Long,
    val sortOrder: Long,
    val pinnedTimestamp: Long,
    val url: String,
)
