/*
 * Links one entry to one tag, with a deletion flag, timestamps, sort order and pin time.
 */
package com.melmelin.data.network.model

data class TagEntry(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val entryId: Long,
    val tagId: Long,
    val sortOrder: Long,
    val pinnedTimestamp: Long,
    val URL: String
)
