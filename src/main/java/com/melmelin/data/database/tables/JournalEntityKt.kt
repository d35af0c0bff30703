/*
 * Converts a JournalEntity into the domain Journal by copying each field under the same name, with
 * no defaults, checks or changes; JvmName makes Java callers see the class JournalEntityKt.
 */
@file:JvmName("JournalEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.domain.model.Journal

/**
 * Null values pass through as they are, so Journal must accept null wherever the entity field is
 * nullable.
 */
fun JournalEntity.toJournal() = Journal(
        journalId = journalId,
        ownerId = ownerId,
        coOwnerId = coOwnerId,
        title =  title,
        shouldShowAds =  shouldShowAds,
        disableComment =  disableComment,
        disableDownloads =  disableDownloads,
        latestSubscriptionExpiryDate = latestSubscriptionExpiryDate,
        premiumSubscriptionAutoRenewal = premiumSubscriptionAutoRenewal,
        deleted = deleted,
        createdAt = createdAt,
        updatedAt = updatedAt,
        activityPref = activityPref,
    )
