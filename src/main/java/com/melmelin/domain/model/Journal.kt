package com.melmelin.domain.model

/**
 * Only activityPref has a default (null), so constructor calls may leave it out.
 */
data class Journal(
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
    val activityPref: Int? = null
)
