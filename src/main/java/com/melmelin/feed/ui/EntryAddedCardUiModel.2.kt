package com.melmelin.feed.ui

import com.melmelin.common.feedmodel.card.EntryAddedCard

fun EntryAddedCard.toUiModel(): EntryAddedCardUiModel {
    // A present entry drives every field; the dynamic params below are used only when entry is
    // null.
    entry?.let {
        return@toUiModel EntryAddedCardUiModel(
            authorName = entry?.author?.name,
            authorThumbnailUrl = entry?.author?.thumbnailUrl,
            entryThumbnailUrl = entry?.thumbnailUrl,
            entryCreatedTimestamp = entry?.entryCreatedDate,
            journalName = journal?.name,
            entryTitle = entry?.checklistItem?.title,
            entryCaption = entry?.caption,
            entryUiType = entry?.toEntryAddedUiType() ?: EntryAddedUiType.TEXT
        )
    }

    var entryUiType = EntryAddedUiType.TEXT
    val params = dynamicParams()
    if (params != null) {
        entryUiType = params.toEntryAddedUiType()
    }
    // Without an entry, title fills the author name and subTitle the caption, while journal and
    // entry title stay null.
    return@toUiModel EntryAddedCardUiModel(
        authorName = title,
        authorThumbnailUrl = params?.authorThumbnailUrl,
        entryThumbnailUrl = params?.thumbnailUrl,
        entryCreatedTimestamp = params?.entryCreatedTimestamp,
        journalName = null,
        entryTitle = null,
        entryCaption = subTitle,
        entryUiType = entryUiType
    )
}
