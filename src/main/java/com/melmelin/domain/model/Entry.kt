/*
 * Immutable record of one journal entry: its ids, caption, date, Blob, deletion and privacy flags,
 * EntryType, timestamps, and optional attachment and ordering details.
 */
package com.melmelin.domain.model

import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.enumDatabaseTypes.EntryType

/**
 * Blob is non-null, so toSlideShowEntry reads blob.original without first checking blob for null.
 */
data class Entry(
    val entryId: Long,
    val entryJournalId: Long,
    val userId: Long,
    val caption: String?,
    val date: String?,
    val blob: Blob,
    val deleted: Boolean,
    val privateMode: Boolean?,
    val entryType: EntryType,
    val createdAt: Long,
    val updatedAt: Long,
    val attachmentUrl: String?,
    val attachmentType: AttachmentType?,
    val attachmentEncoded: Boolean?,
    val attachmentEncodingFailed: Boolean?,
    val sortOrder: Long?,
    val pinnedTimestamp: Long?,
    val tempAttachment: String?
)
