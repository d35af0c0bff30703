/*
 * Carries a user's email notification choices and followings to and from JSON; every field is
 * nullable, so a key missing from the JSON leaves that field null rather than failing.
 */
package com.melmelin.data.network.payload

import com.squareup.moshi.JsonClass
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.domain.model.Following

@JsonClass(generateAdapter = true)
data class UserNotificationPayload(
    val emailOptOut: Boolean?,
    val emailMarketingOptOut: Boolean?,
    val emailWeeklySummary: Boolean?,
    val emailFrequencyOnNewComment: EmailFrequencyOnNewComment?,
    val emailFrequencyOnNewEmotion: EmailFrequencyOnNewEmotion?,
    val followings: List<Following>?,
)
