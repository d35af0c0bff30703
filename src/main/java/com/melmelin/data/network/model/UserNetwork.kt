package com.melmelin.data.network.model

import com.melmelin.data.database.enumDatabaseTypes.DateStyleType
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType
import com.melmelin.data.database.tables.UserEntity
import com.melmelin.domain.model.User

/**
 * A missing id becomes -1, while other nullable fields stay null. Enums are matched by name, and
 * null stays null. The URL timestamps reuse the user's own timestamp and lastUpdatedTimestamp.
 * allDeactivatedTimestamps is always null here.
 */
fun UserNetwork.toUserEntity() : UserEntity {
    return UserEntity(
        id = this.id ?: -1,
        username = this.username,
        publicUsername = this.publicUsername,
        emailAddress = this.emailAddress,
        firstName = this.firstName,
        avatars = this.avatars.toAvatars(),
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
        URL = this.URL,
        URLCreatedTimestamp = this.timestamp,
        URLLastUpdatedTimestamp = this.lastUpdatedTimestamp,
        allDeactivatedTimestamps = null,
        campaign = this.campaign
    )
}

/**
 * Unlike toUserEntity, most missing values get a default: id -1, empty strings, 0 timestamps,
 * false email flags, MMDDYYYY date style and IMPERIAL measurement. referralCode, referralUrl and
 * both email frequency settings still pass through as null.
 */
fun UserNetwork.toUser() : User {
    return User(
        id = this.id ?: -1,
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
