package com.melmelin.data.network.model

/**
 * entry can be null even though entryId is always set.
 */
data class PinnedTagEntry(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val entryId: Long,
    val tagId: Long,
    // The journal entry associated with the pinned tag
    val entry: EntryNetwork?,
    val sortOrder: Long,
    val pinnedTimestamp: Long,
    val URL: String,
)
