package com.melmelin.feed.ui

/**
 * Every display field is nullable; only type is always set.
 */
data class EntryAddedCardUiModel(
        val authorName: String?,
        val authorThumbnailUrl: String?,
        val entryImageUrl: String?,
        val timestamp: Number?,
        val journalName: String?,
        val title: String?,
        val caption: String?,
        val type: EntryAddedUiType
)
