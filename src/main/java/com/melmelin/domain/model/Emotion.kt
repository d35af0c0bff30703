/*
 * Value record of one emotion; data-class equality compares all seven fields.
 */
package com.melmelin.domain.model

data class Emotion(
    val emotionId: Long,
    val type: EmotionType?,
    val deleted: Boolean,
    val emotionEntryId: Long,
    val emotionUserId: Long,
    val createdAt: Long,
    val updatedAt: Long,
)
