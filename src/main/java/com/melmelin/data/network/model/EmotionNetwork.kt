/*
 * Network form of an emotion record, turned into a database entity by toEmotionEntity.
 */
package com.melmelin.data.network.model

import com.melmelin.domain.model.EmotionType

data class EmotionNetwork(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val userId: Long,
    val type: EmotionType?,
    val entryId: Long
)
