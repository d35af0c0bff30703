package com.melmelin.base.model.response

/**
 * The data class User. This is the POJO class for user.
 * */
data class User(val URL: String,
    val avatars: Avatars,
    val dateStyle: DateStyle,
    val deleted: Boolean,
    val emailAddress: String,
    val emailFrequencyOnNewComment: EmailFrequencyOnNewComment,
    val emailFrequencyOnNewEmotion: EmailFrequencyOnNewEmotion,
    val emailMarketingOptOut: Boolean,
    val emailOptOut: Boolean,
    val emailWeeklySummary: Boolean,
    val firstLoggedInTimestamp: Long,
    val firstName: String,
    val fullName: String,
    val id: Long,
    val lastEmailOpenTimestamp: Long,
    val lastLoggedInTimestamp: Long,
    val lastName: String,
    val lastUpdatedTimestamp: Long,
    val measurementSystem: MeasurementSystem,
    val referralCode: String,
    val referralUrl: String,
    val timeZone: TimeZone,
    val timeZoneOffset: Long,
    val timestamp: Long,
    val username: String,
    val publicUsername: String?,
    val hasMemoriesAccess: Boolean?,
    val isSubscribedUser: Boolean?)
