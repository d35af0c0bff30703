/*
 * Room table linking a channel to a subscriber by userId, childId and petId; only channelId is a
 * foreign key.
 */
package com.melmelin.data.database.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting the parent ChannelEntity row removes these rows; setting that row's deleted flag does
 * not, since it is only a column value.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = ChannelEntity::class,
        parentColumns = arrayOf("channelId"),
        childColumns = arrayOf("channelId"),
        onDelete = ForeignKey.CASCADE
    )]
)
data class ChannelSubscriptionEntity(
    @PrimaryKey(autoGenerate = true)
    val channelSubscriptionId : Long,
    val channelId : Long,
    val deleted : Boolean,
    val childId : Long,
    val petId : Long,
    val userId: Long
)
