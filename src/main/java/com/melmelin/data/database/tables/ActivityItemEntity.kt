/*
 * Defines the Room table "activity", where each row stores what a single activity feed item
 * displays.
 */
package com.melmelin.data.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.util.DisplayString

/**
 * id is the primary key and defaults to null; entryId is optional.
 */
@Entity(tableName = "activity")
data class ActivityItemEntity(
    @PrimaryKey
    val id: Long? = null,

    val entryId: Long?,
    val postUser: DisplayString,
    val postAvatar: String?,
    val postDate: Long,
    val postImage: String?,
    val journalTitle: String?,
    val postText: DisplayString,
    val type: ActivityType,
)
