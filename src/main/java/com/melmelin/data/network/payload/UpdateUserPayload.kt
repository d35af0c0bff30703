/*
 * Holds the JSON body for updating a user's profile, email preferences and optionally the
 * password. userId is excluded from JSON, so it exists only in memory, and clientId uses its
 * declared default when it is not supplied.
 */
package com.melmelin.data.network.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion

@JsonClass(generateAdapter = true)
data class UpdateUserPayload(
    @Json(ignore = true)
    val userId: Long? = null,

    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val measurementSystem: String,
    val dateStyle: String,
    val newPassword: String? = null,
    val emailFrequencyOnNewComment: EmailFrequencyOnNewComment?,
    val emailFrequencyOnNewEmotion: EmailFrequencyOnNewEmotion?,
    val emailWeeklySummary: Boolean,

    val clientId: String = "YOUR_CLIENT_ID"
)
