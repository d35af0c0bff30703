/*
 * Holds one emotion with its entry and user ids and timestamps; its type may be null.
 */
package com.melmelin.data.database.tables

import com.melmelin.domain.model.EmotionType

data class EmotionEntity(
    val emotionId: Long,
    val type: EmotionType?,
    val deleted: Boolean,
    val emotionEntryId: Long,
    val emotionUserId: Long,
    val createdAt: Long,
    val updatedAt: Long,
)
