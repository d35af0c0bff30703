/*
 * Maps network emotion records onto database entities.
 */
@file:JvmName("EmotionNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.tables.EmotionEntity

/**
 * Renames fields: id to emotionId, entryId to emotionEntryId, timestamp to createdAt,
 * lastUpdatedTimestamp to updatedAt.
 */
fun EmotionNetwork.toEmotionEntity() = EmotionEntity(
    emotionId = this.id,
    deleted = this.deleted,
    emotionEntryId = this.entryId,
    createdAt = this.timestamp,
    updatedAt = this.lastUpdatedTimestamp,
    emotionUserId = this.userId,
    type = this.type
)
