/*
 * Maps a stored EmotionEntity to the domain Emotion by copying all seven fields unchanged; JvmName
 * fixes the class name that Java callers see.
 */
@file:JvmName("EmotionEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.domain.model.Emotion

fun EmotionEntity.toEmotion(): Emotion =
    Emotion(
        emotionId = emotionId,
        type = type,
        deleted = deleted,
        emotionEntryId = emotionEntryId,
        emotionUserId = emotionUserId,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
