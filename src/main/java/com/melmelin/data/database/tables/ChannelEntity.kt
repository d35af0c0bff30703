package com.melmelin.data.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A channelId of 0 lets Room assign the key on insert. Setting deleted keeps the row, so no
 * cascade runs.
 */
@Entity
data class ChannelEntity(
    @PrimaryKey(autoGenerate = true)
    val channelId: Long,
    val title: String?,
    val textDescription: String?,
    val featureImageUrl: String?,
    val thumbnailImageUrl: String?,
    val deleted: Boolean,
    val male: Boolean?,
    val female: Boolean?,
    val monthStart: Int?,
    val monthEnd: Int?,
    val createdAt: Long,
    val updatedAt: Long
)
