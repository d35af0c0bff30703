/*
 * Holds one entry's record as a single value: its flags, date split into year, month and day,
 * timestamps, attachment URLs, owner ids and nested lists of related items.
 */
package com.melmelin.data.network.model

/**
 * Equality and hash codes cover every field, nested lists included. Reassigning `year`, the only
 * mutable field, changes the hash code. Lists may be null as well as empty.
 */
data class EntryNetwork(
    val id: Long,
    val deleted: Boolean,
    val privateMode: Boolean,
    val uuid: String,
    val clientRef: String?,
    val type: String,
    var year: Long,
    val month: Long,
    val day: Long,
    val sortOrder: Long?,
    val caption: String?,
    val pinnedTimestamp: Long?,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val blobs: BlobNetwork,
    val attachmentType: String?,
    val attachmentUrl: String?,
    val attachmentUrl_mp4: String?,
    val attachmentUrl_webm: String?,
    val attachmentEncoded: Boolean?,
    val attachmentEncodingFailed: Boolean?,
    val journalId: Long,
    val userId: Long,
    val user: UserNetwork?,
    val comments: List<CommentNetwork>?,
    val emotions: List<EmotionNetwork>?,
    val children: List<ChildNetwork>?,
    val pets: List<PetNetwork>?
)
