/*
 * Converts a stored UserEntity into the domain User and replaces most nulls with fixed defaults.
 * The JvmName annotation sets the Java-visible class name for this top-level extension function to
 * UserEntityKt.
 */
@file:JvmName("UserEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.data.database.enumDatabaseTypes.DateStyleType
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType
import com.melmelin.domain.model.User

/**
 * Maps field by field: strings fall back to an empty string, booleans to false, timestamps to 0L,
 * and the enums to MMDDYYYY, PUSH or IMPERIAL. For example, an entity with only userId 7 set
 * yields a User with an empty username and measurementSystem IMPERIAL.
 */
fun UserEntity.toUser(): User {
    // deleted, avatar, referralCode and referralUrl pass through unchanged, so they can still be
    // null on the resulting User.
    return User(
        userId = userId,
        username = username ?: "",
        publicUsername = publicUsername ?: "",
        emailAddress = emailAddress ?: "",
        firstName = firstName ?: "",
        avatars = avatar,
        fullName = fullName ?: "",
        lastName = lastName ?: "",
        deleted = deleted,
        hasMemoriesAccess = hasMemoriesAccess ?: false,
        isSubscribedUser = isSubscribedUser ?: false,
        timestamp = timestamp ?: 0L,
        lastUpdatedTimestamp = lastUpdatedTimestamp ?: 0L,
        referralCode = referralCode,
        referralUrl = referralUrl,
        dateStyle = dateStyle ?: DateStyleType.MMDDYYYY,
        emailFrequencyOnNewComment = emailFrequencyOnNewComment ?: EmailFrequencyOnNewComment.PUSH,
        emailFrequencyOnNewEmotion = emailFrequencyOnNewEmotion ?: EmailFrequencyOnNewEmotion.PUSH,
        emailWeeklySummary = emailWeeklySummary ?: false,
        emailOptOut = emailOptOut ?: false,
        emailMarketingOptOut = emailMarketingOptOut ?: false,
        measurementSystem = measurementSystem ?: MeasurementSystemType.IMPERIAL,
        url = url ?: "",
        campaign = campaign ?: ""
    )
}
