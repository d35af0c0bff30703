/*
 * Builds the display model for an entry-added card. When the card has an entry, fields come from
 * that entry and the card's journal. Otherwise they come from the card's title, subtitle and
 * dynamic parameters.
 */
package com.melmelin.feed.ui

import com.melmelin.common.feedmodel.card.EntryAddedCard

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

fun EntryAddedCard.toUiModel(): EntryAddedCardUiModel {
    /**
     * With an entry present, the type falls back to TEXT when the entry's conversion returns null.
     */
    entry?.let {
        return@toUiModel EntryAddedCardUiModel(
            authorName = entry?.author?.name,
            authorThumbnailUrl = entry?.author?.thumbnailUrl,
            entryImageUrl = entry?.thumbnailUrl,
            timestamp = entry?.entryCreatedDate,
            journalName = journal?.name,
            title = entry?.checklistItem?.title,
            caption = entry?.caption,
            type = entry?.toEntryAddedUiType() ?: EntryAddedUiType.TEXT
        )
    }

    /**
     * On this path the card title stands in as the author name and the subtitle as the caption.
     * The type stays TEXT when there are no params.
     */
    var entryUiType = EntryAddedUiType.TEXT
    val params = dynamicParams()
    if (params != null) {
        entryUiType = params.toEntryAddedUiType()
    }
    return@toUiModel EntryAddedCardUiModel(
        authorName = title,
        authorThumbnailUrl = params?.authorThumbnailUrl,
        entryImageUrl = params?.thumbnailUrl,
        timestamp = params?.entryCreatedTimestamp,
        journalName = null,
        title = null,
        caption = subTitle,
        type = entryUiType
    )
}
