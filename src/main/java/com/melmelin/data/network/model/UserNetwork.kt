/*
 * Maps the network user model into two shapes: the stored UserEntity and the domain User. Both
 * mappers read the same UserNetwork fields and convert avatars with toAvatars. They convert each
 * enum by handing its name to the matching database enum converter. They differ in null handling:
 * toUserEntity keeps most missing values as null, while toUser fills strings with empty text,
 * timestamps with 0, the three email flags with false, and date style and measurement system with
 * fixed defaults. Neither mapper copies the time zone, timezone offset, login or email-open
 * timestamps, or external ids.
 */
package com.melmelin.data.network.model

import com.melmelin.data.database.enumDatabaseTypes.DateStyleType
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType
import com.melmelin.data.database.tables.UserEntity
import com.melmelin.domain.model.User
import com.melmelin.domain.model.DateStyle
import com.melmelin.domain.model.EmailFrequencyOnNewCommentNetwork
import com.melmelin.domain.model.EmailFrequencyOnNewEmotionNetwork
import com.melmelin.domain.model.MeasurementSystem
import com.melmelin.domain.model.TimeZone

/**
 * Builds the database row, where a missing id becomes -1. Each timestamp is written twice, as
 * timestamp and createdAt and as lastUpdatedTimestamp and updatedAt. countryCode is always null,
 * since UserNetwork has no such field.
 */
fun UserNetwork.toUserEntity() : UserEntity {
    // A null network enum stays null; otherwise its name string goes to the database enum's
    // converter, so the stored value depends on how that converter reads the name.
    return UserEntity(
        userId = this.id ?: -1,
        username = this.username,
        publicUsername = this.publicUsername,
        emailAddress = this.emailAddress,
        firstName = this.firstName,
        avatar = this.avatars.toAvatars(),
        fullName = this.fullName,
        lastName = this.lastName,
        deleted = this.deleted,
        hasMemoriesAccess = this.hasMemoriesAccess,
        isSubscribedUser = this.isSubscribedUser,
        timestamp = this.timestamp,
        lastUpdatedTimestamp = this.lastUpdatedTimestamp,
        referralCode = this.referralCode,
        referralUrl = this.referralUrl,
        dateStyle = this.dateStyle?.name?.let { DateStyleType.toDateStyle(it) },
        emailFrequencyOnNewComment = this.emailFrequencyOnNewComment?.name?.let { EmailFrequencyOnNewComment.toEmailFrequencyOnNewComment(it) },
        emailFrequencyOnNewEmotion = this.emailFrequencyOnNewEmotion?.name?.let { EmailFrequencyOnNewEmotion.toEmailFrequencyOnNewEmotion(it) },
        emailWeeklySummary = this.emailWeeklySummary,
        emailOptOut = this.emailOptOut,
        emailMarketingOptOut = this.emailMarketingOptOut,
        measurementSystem = this.measurementSystem?.name?.let { MeasurementSystemType.toMeasurementSystemType(it) },
        url = this.URL,
        createdAt = this.timestamp,
        updatedAt = this.lastUpdatedTimestamp,
        countryCode = null,
        campaign = this.campaign
    )
}

/**
 * Builds the domain user with defaults for missing values. For example, a network user with a null
 * id, dateStyle and emailOptOut gives userId -1, DateStyleType.MMDDYYYY and emailOptOut false.
 */
fun UserNetwork.toUser() : User {
    // Not every field gets a default: deleted, hasMemoriesAccess, isSubscribedUser, referralCode,
    // referralUrl and both email frequencies pass through unchanged and can still be null.
    return User(
        userId = this.id ?: -1,
        username = this.username ?: "",
        publicUsername = this.publicUsername ?: "",
        emailAddress = this.emailAddress ?: "",
        firstName = this.firstName ?: "",
        avatars = this.avatars.toAvatars(),
        fullName = this.fullName ?: "",
        lastName = this.lastName ?: "",
        deleted = this.deleted,
        hasMemoriesAccess = this.hasMemoriesAccess,
        isSubscribedUser = this.isSubscribedUser,
        timestamp = this.timestamp ?: 0,
        lastUpdatedTimestamp = this.lastUpdatedTimestamp ?: 0,
        referralCode = this.referralCode,
        referralUrl = this.referralUrl,
        dateStyle = this.dateStyle?.name?.let { DateStyleType.toDateStyle(it) } ?: DateStyleType.MMDDYYYY,
        emailFrequencyOnNewComment = this.emailFrequencyOnNewComment?.name?.let { EmailFrequencyOnNewComment.toEmailFrequencyOnNewComment(it) },
        emailFrequencyOnNewEmotion = this.emailFrequencyOnNewEmotion?.name?.let { EmailFrequencyOnNewEmotion.toEmailFrequencyOnNewEmotion(it) },
        emailWeeklySummary = this.emailWeeklySummary ?: false,
        emailOptOut = this.emailOptOut ?: false,
        emailMarketingOptOut = this.emailMarketingOptOut ?: false,
        measurementSystem = this.measurementSystem?.name?.let { MeasurementSystemType.toMeasurementSystemType(it) } ?: MeasurementSystemType.IMPERIAL,
        url = this.URL ?: "",
        campaign = this.campaign ?: ""
    )
}

/**
 * Every property is nullable except avatars, which both mappers pass straight to toAvatars, so
 * building this type needs an AvatarsNetwork value.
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
