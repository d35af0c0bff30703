package com.melmelin.data.network.model

import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.types.UpdateJournalEntity

/**
 * A journal with no user gets userId -1, and a missing timestamp becomes 0. thumbnailMediaId,
 * priceGroup and lastUpdatedTimestamp are always 0 here.
 */
fun JournalNetwork.toJournalEntity(): JournalEntity = JournalEntity(
    id = this.id,
    userId = this.user?.id ?: -1,
    thumbnailMediaId = 0,
    title = this.title,
    isAdFree = shouldShowAds,
    disableComments = disableComments,
    disableDownloads = disableDownloads,
    subscriptionExpiryTimestampInSeconds = this.latestSubscription?.expiryDate,
    priceGroup = 0,
    deleted = this.deleted ?: false,
    timestamp = this.timestamp ?: 0L,
    lastUpdatedTimestamp = 0
)

/**
 * Only id and title are carried, so other stored journal fields are not part of this update.
 */
fun JournalNetwork.toUpdateJournalEntity(): UpdateJournalEntity {
    return UpdateJournalEntity(
        id = this.id,
        title = this.title
    )
}
