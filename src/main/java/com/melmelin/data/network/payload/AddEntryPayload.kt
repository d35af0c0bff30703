/*
 * Immutable value holding an entry's journalId, year, month, day, timestamp and privateMode, which
 * callers must supply, plus optional fields that fall back to defaults when omitted.
 */
package com.melmelin.data.network.payload

/**
 * caption defaults to an empty string, while every other nullable field defaults to null.
 */
data class AddEntryPayload(
        val clientId: String = "YOUR_CLIENT_ID",
        val journalId: Long,
        val year: Int,
        val month: Int,
        val day: Int,
        val timestamp: Long,
        val sortOrder: Int? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val checklistItem: Long? = null,
        val caption: String? = "",
        val attachmentType: String? = null,
        val type: String? = null,
        val children: List<Long>? = null,
        val pets: List<Long>? = null,
        val facebookAccessToken: String? = null,
        val privateMode: Boolean,
        val tags: List<String>? = null
)
