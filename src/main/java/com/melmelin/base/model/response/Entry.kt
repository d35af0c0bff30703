/*
 * Holds one response entry as an immutable value: identifiers, flags, split year, month and day,
 * caption, timestamps, blobs, attachment details, owning journal and user ids, and emotions.
 */
package com.melmelin.base.model.response

/**
 * Callers must null-check clientRef, every attachment field, user and emotions, and data-class
 * equality compares all properties.
 */
data class Entry(
    val URL: String,
    val id: Long,
    val deleted: Boolean,
    val privateMode: Boolean,
    val uuid: String,
    val clientRef: String?,
    val type: String,
    val year: Long,
    val month: Long,
    val day: Long,
    val caption: String,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val blobs: Blobs,
    val attachmentType: String?,
    val attachmentUrl: String?,
    val attachmentUrl_mp4: String?,
    val attachmentUrl_webm: String?,
    val attachmentEncoded: Boolean?,
    val attachmentEncodingFailed: Boolean?,
    val journalId: Long,
    val userId: Long,
    val user: User?,
    val emotions: List<Emotion>?
)
