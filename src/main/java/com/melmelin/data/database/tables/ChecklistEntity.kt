/*
 * Room table of checklists, each owned by one channel through channelId.
 */
package com.melmelin.data.database.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The CASCADE fires only when the channel row is actually deleted, which then also removes this
 * checklist's items through their own foreign key.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = ChannelEntity::class,
        parentColumns = arrayOf("channelId"),
        childColumns = arrayOf("channelId"),
        onDelete = ForeignKey.CASCADE
    )]
)
data class ChecklistEntity (
    @PrimaryKey(autoGenerate = true)
    val checklistId: Long,
    val channelId: Long,
    val title: String?,
    val deleted: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
