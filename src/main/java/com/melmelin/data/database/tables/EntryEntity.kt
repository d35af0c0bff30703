/*
 * Holds one entry row: a caption, a date kept both as text and as millis, a blob, an entry type,
 * and optional attachment, encoding, sort and pin fields.
 */
package com.melmelin.data.database.tables

import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.domain.model.Blob

/**
 * Only tempAttachment has a default, so callers must still pass every other nullable field, even
 * when it is null.
 */
data class EntryEntity(
    val entryId: Long,
    val entryJournalId: Long,
    val entryUserId: Long,
    val caption: String?,

    val date: String?,
    val dateMillis: Long,

    val blob: Blob,
    val deleted: Boolean,
    val privateMode: Boolean?,
    val entryType: EntryType,
    val createdAt: Long,
    val updatedAt: Long,
    val attachmentUrl: String?,
    val tempAttachment: String? = null,
    val attachmentType: AttachmentType?,
    val attachmentEncoded: Boolean?,
    val attachmentEncodingFailed: Boolean?,
    val sortOrder: Long?,
    val pinnedTimestamp: Long?,
)
