package com.melmelin.data.database.associativetables

/**
 * Join row that links one entry to one tagged child, one row per pair.
 */
data class EntryChildTag(
    val childEntryId: Long, // entry id
    val childId: Long //child id
)
