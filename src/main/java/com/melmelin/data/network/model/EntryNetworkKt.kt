/*
 * Converts a network entry into Room-style database rows. toFullEntryEntity wraps the flat
 * EntryEntity from toEntryEntity together with the comments, emotions, pets, children, reply rows
 * and the pet and child tag rows built from the same payload. The date parts run through
 * formatDate and then getDateTimeMillis, so the text date and the millisecond date always come
 * from one string.
 */
package com.melmelin.data.network.model

import com.melmelin.data.database.associativetables.EntryChildTag
import com.melmelin.data.database.associativetables.EntryPetTag
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.types.FullEntry

import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The type string must exactly match an EntryType constant name, or valueOf throws
 * IllegalArgumentException. When attachmentUrl_mp4 is non-null it wins over attachmentUrl.
 */
fun EntryNetwork.toEntryEntity(): EntryEntity {
    return EntryEntity(
        entryId = this.id,
        entryJournalId = this.journalId,
        entryUserId = this.userId,
        caption = this.caption,
        date = formatDate(year, month, day),
        dateMillis = getDateTimeMillis(formatDate(year, month, day)),
        blob = this.blobs.toBlob(),
        deleted = this.deleted,
        privateMode = this.privateMode,
        entryType = EntryType.valueOf(this.type),
        createdAt = this.timestamp,
        updatedAt = this.lastUpdatedTimestamp,
        attachmentUrl = this.attachmentUrl_mp4 ?: this.attachmentUrl,
        attachmentType = this.attachmentType?.let { AttachmentType.valueOf(it) },
        attachmentEncoded = this.attachmentEncoded,
        attachmentEncodingFailed = this.attachmentEncodingFailed,
        sortOrder = this.sortOrder,
        pinnedTimestamp = this.pinnedTimestamp,
    )
}

/**
 * Missing lists become empty lists. Each pet yields both a pet row and an EntryPetTag joining this
 * entry id to that pet id, and children work the same way. Replies from all comments are flattened
 * into one list.
 */
fun EntryNetwork.toFullEntryEntity(): FullEntry {
    return FullEntry(
        entry = this.toEntryEntity(),
        comments = this.comments?.map { it.toCommentEntity() } ?: emptyList(),
        emotions = this.emotions?.map { it.toEmotionEntity() } ?: emptyList(),
        pets = this.pets?.map { it.toPetEntity(journalId = this.journalId) } ?: emptyList(),
        children = this.children?.map { it.toChildEntity(this.journalId) } ?: emptyList(),
        entryPetTags = this.pets?.map {
            EntryPetTag(
                petEntryId = this.id,
                petId = it.id
            )
        } ?: emptyList(),
        entryChildTags = this.children?.map {
            EntryChildTag(
                childEntryId = this.id,
                childId = it.id,
            )
        } ?: emptyList(),
        commentReplies = this.comments?.flatMap {
            it.replies?.map { commentReply ->
                commentReply.toCommentReplyEntity()
            } ?: emptyList()
        } ?: emptyList()
    )
}

/**
 * Month and day are zero-padded to two digits, so (2023, 7, 4) gives "2023-07-04", while the year
 * is written as given.
 */
fun formatDate(year: Long, month: Long, day: Long): String =
    "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"

/**
 * Parses in the device's default time zone, so "2023-07-04" becomes local midnight of that day. An
 * unparseable string logs the exception and returns 0L.
 */
fun getDateTimeMillis(dateString: String): Long {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    var dateInMillis = 0L
    try {
        dateInMillis = dateFormat.parse(dateString)?.time ?: 0L
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return dateInMillis
}
