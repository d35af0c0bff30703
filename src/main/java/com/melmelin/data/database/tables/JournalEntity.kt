/*
 * Holds one journal row as an immutable data class, which JournalEntityKt copies into the domain
 * Journal.
 */
package com.melmelin.data.database.tables

/**
 * Only activityPref has a default, so every other field must be passed when one is constructed.
 */
data class JournalEntity(
    val journalId: Long,
    val ownerId: Long,
    val coOwnerId: Long?,
    val title: String?,
    val shouldShowAds: Boolean?,
    val disableComment: Boolean?,
    val disableDownloads: Boolean?,
    val latestSubscriptionExpiryDate: Long?,
    val premiumSubscriptionAutoRenewal: Int?,
    val deleted: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val activityPref: Int? = null,
)
