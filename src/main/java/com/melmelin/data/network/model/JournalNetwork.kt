/*
 * Describes a journal as received from the network, where every field except id is nullable. It is
 * mapped into two database shapes: a full JournalEntity row and an UpdateJournalEntity carrying
 * only id and title. Neither mapping copies children, pets, cover theme, features or the current
 * subscription.
 */
package com.melmelin.data.network.model

import com.melmelin.data.network.response.CurrentSubscription
import com.melmelin.data.network.response.Feature
import com.melmelin.domain.model.CoverTheme
import com.melmelin.domain.model.LatestSubscription
import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.types.UpdateJournalEntity

data class JournalNetwork(
    val URL: String?,
    val id: Long,
    val title: String?,
    val timestamp: Long?,
    val disableComments: Boolean?,
    val disableAnonymousComments: Boolean?,
    val disableDownloads: Boolean?,
    val classification: String?,
    val isPublic: Boolean?,
    val deleted: Boolean?,
    val user: UserNetwork?,
    val children: List<ChildNetwork>?,
    val pets: List<PetNetwork>?,
    val coverTheme: CoverTheme?,
    val features: List<Feature>?,
    val currentSubscription: CurrentSubscription?,
    val shouldShowAds: Boolean?,
    val latestSubscription: LatestSubscription?,
)

/**
 * A missing user or user id gives ownerId -1, a null timestamp gives createdAt 0, and a null
 * deleted flag becomes false. The co-owner and auto-renewal fields stay null, and updatedAt is
 * fixed at 0.
 */
fun JournalNetwork.toJournalEntity(): JournalEntity = JournalEntity(
    journalId = this.id,
    ownerId = this.user?.id ?: -1,
    coOwnerId = null,
    title = this.title,
    shouldShowAds = shouldShowAds,
    disableComment = disableComments,
    disableDownloads = disableDownloads,
    latestSubscriptionExpiryDate = this.latestSubscription?.expiryDate,
    premiumSubscriptionAutoRenewal = null,
    deleted = this.deleted ?: false,
    createdAt = this.timestamp ?: 0L,
    updatedAt = 0
)

fun JournalNetwork.toUpdateJournalEntity(): UpdateJournalEntity {
    return UpdateJournalEntity(
        journalId = this.id,
        title = this.title
    )
}
