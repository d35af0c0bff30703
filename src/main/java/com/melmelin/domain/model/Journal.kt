/*
 * Defines the domain Journal and maps it to two database shapes: a full JournalEntity copying
 * every field, and an UpdateJournalEntity carrying only id and title.
 */
package com.melmelin.domain.model

import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.types.UpdateJournalEntity

/**
 * Nullable settings fields pass through unchanged, and activityPref defaults to null when omitted.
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

/**
 * Copies all thirteen fields one to one into the database entity.
 */
fun Journal.toJournalEntity() = JournalEntity(
    journalId = journalId,
    ownerId = ownerId,
    coOwnerId = coOwnerId,
    title = title,
    shouldShowAds = shouldShowAds,
    disableComment = disableComment,
    disableDownloads = disableDownloads,
    latestSubscriptionExpiryDate = latestSubscriptionExpiryDate,
    premiumSubscriptionAutoRenewal = premiumSubscriptionAutoRenewal,
    deleted = deleted,
    createdAt = createdAt,
    updatedAt = updatedAt,
    activityPref = activityPref
)

/**
 * Only id and title go across, so changes to other Journal fields are not carried by this update.
 */
fun Journal.toUpdateJournalEntity() = UpdateJournalEntity(
    journalId = journalId,
    title = title
)
