@file:JvmName("EmotionNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.tables.EmotionEntity

/**
 * Copies every field one-to-one; a null type and the deleted flag pass through unchanged.
 */
fun EmotionNetwork.toEmotionEntity() = EmotionEntity(
    id = this.id,
    deleted = this.deleted,
    entryId = this.entryId,
    timestamp = this.timestamp,
    lastUpdatedTimestamp = this.lastUpdatedTimestamp,
    userId = this.userId,
    type = this.type
)
