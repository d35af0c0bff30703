/*
 * Maps a stored EntryEntity onto the domain Entry by passing its fields by position, so their
 * order must match Entry's constructor parameters.
 */
package com.melmelin.data.database.tables

import com.melmelin.domain.model.Entry

fun EntryEntity.toEntry(): Entry = Entry(
    entryId,
    entryJournalId,
    entryUserId,
    caption,
    date,
    blob,
    deleted,
    privateMode,
    entryType,
    createdAt,
    updatedAt,
    attachmentUrl,
    attachmentType,
    attachmentEncoded,
    attachmentEncodingFailed,
    sortOrder,
    pinnedTimestamp,
    tempAttachment
)
