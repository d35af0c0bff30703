/*
 * Holds one user's stored record as an immutable value, with userId as the only non-null field.
 * toUser in UserEntityKt turns it into the domain User and fills defaults for most of the null
 * fields.
 */
package com.melmelin.data.database.tables

import com.melmelin.data.database.enumDatabaseTypes.DateStyleType
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewComment
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEmotion
import com.melmelin.data.database.enumDatabaseTypes.MeasurementSystemType
import com.melmelin.domain.model.Avatars

/**
 * Any field other than userId may be null, so readers must handle absence. toUser does not pass on
 * createdAt, updatedAt or countryCode, so these values exist only on this entity.
 */
data class UserEntity(
    val userId: Long,
    val username: String?,
    val publicUsername: String?,
    val emailAddress: String?,
    val firstName: String?,
    val avatar: Avatars?,
    val fullName: String?,
    val lastName: String?,
    val deleted: Boolean?,
    val hasMemoriesAccess: Boolean?,
    val isSubscribedUser: Boolean?,
    val timestamp: Long?,
    val lastUpdatedTimestamp: Long?,
    val referralCode: String?,
    val referralUrl: String?,
    val dateStyle: DateStyleType?,
    val emailFrequencyOnNewComment: EmailFrequencyOnNewComment?,
    val emailFrequencyOnNewEmotion: EmailFrequencyOnNewEmotion?,
    val emailWeeklySummary: Boolean?,
    val emailOptOut: Boolean?,
    val emailMarketingOptOut: Boolean?,
    val measurementSystem: MeasurementSystemType?,
    val url: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val countryCode: Int?,
    val campaign:String?
)
