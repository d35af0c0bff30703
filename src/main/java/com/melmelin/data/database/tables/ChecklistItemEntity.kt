/*
 * Room table of checklist items, each tied to a parent checklist; channelId is stored but not
 * constrained, so nothing forces it to match the checklist's channel.
 */
package com.melmelin.data.database.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * childColumns must match the field name exactly, checkListId with a capital L, while the parent
 * column is spelled checklistId.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = ChecklistEntity::class,
        parentColumns = arrayOf("checklistId"),
        childColumns = arrayOf("checkListId"),
        onDelete = ForeignKey.CASCADE
    )]
)
data class ChecklistItemEntity(
    @PrimaryKey(autoGenerate = true)
    val checkListItemId: Long,
    val description: String?,
    val title: String?,
    val deleted: Boolean,
    val checkListId: Long,
    val channelId: Long,
    val completedCheckListItemsId: Long,
    val createdAt: Long,
    val updatedAt: Long
)
