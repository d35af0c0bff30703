package com.melmelin.data.network.model

import com.melmelin.domain.model.DateStyle
import com.melmelin.domain.model.EmailFrequencyOnNewCommentNetwork
import com.melmelin.domain.model.EmailFrequencyOnNewEmotionNetwork
import com.melmelin.domain.model.MeasurementSystem
import com.melmelin.domain.model.TimeZone

/**
 * Every field except avatars is nullable, so readers of this model must handle null for each one.
 * Avatars has no default and is not nullable, so no instance exists without it. As a data class,
 * equality compares all fields, timestamps included.
 */
data class UserNetwork(
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val avatars: AvatarsNetwork,

    val deleted: Boolean?,
    val id: Long?,
    val timestamp: Long?,
    val lastUpdatedTimestamp: Long?,
    val hasMemoriesAccess: Boolean?,
    val isSubscribedUser: Boolean?,
    val URL: String?,
    val username: String?,
    val emailAddress: String?,
    val timezoneOffset: Long?,
    val timeZone: TimeZone?,
    val measurementSystem: MeasurementSystem?,
    val dateStyle: DateStyle?,
    val emailFrequencyOnNewComment: EmailFrequencyOnNewCommentNetwork?,
    val emailFrequencyOnNewEmotion: EmailFrequencyOnNewEmotionNetwork?,
    val emailWeeklySummary: Boolean?,
    val emailOptOut: Boolean?,
    val emailMarketingOptOut: Boolean?,
    val referralCode: String?,
    val referralUrl: String?,
    val externalProviderRef: String?,
    val lastLoggedInTimestamp: Long?,
    val lastEmailOpenTimestamp: Long?,
    val firstLoggedInTimestamp: Long?,
    val facebookId: String?,
    val instagramId: String?,
    val instagramUsername: String?,
    val publicUsername: String?,
    val campaign: String?
)
