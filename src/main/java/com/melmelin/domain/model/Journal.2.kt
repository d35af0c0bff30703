package com.melmelin.domain.model

import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.types.UpdateJournalEntity

fun Journal.toJournalEntity() = JournalEntity(
    journalId = journalId,
    ownerId = ownerId,
    coOwnerId = coOwnerId,
    title = title,
    shouldShowAds = shouldShowAds,
    disableComment = disableComment,
    disableDownloads = disableDownloads,
    latestSubscriptionExpiryDate = latestSubscriptionExpiryDate,
    autoRenewalSubscription = premiumSubscriptionAutoRenewal,
    deleted = deleted,
    createdAt = createdAt,
    updatedAt = updatedAt,
    activityPref = activityPref
)

/**
 * Carries only journalId and title; the other Journal fields are not part of this update entity.
 */
fun Journal.toUpdateJournalEntity() = UpdateJournalEntity(
    journalId = journalId,
    title = title
)
