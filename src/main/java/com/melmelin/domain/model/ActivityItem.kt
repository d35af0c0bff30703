/*
 * Carries one activity post for display: author, avatar, date, optional image and journal title,
 * text, and its ActivityType.
 */
package com.melmelin.domain.model

import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.util.DisplayString

data class ActivityItem(
    val entryId: Long?,
    val postUser: DisplayString,
    val postAvatar: String?,
    val postDate: Long,
    val postImage: String?,
    val journalTitle: String?,
    val postText: DisplayString,
    val type: ActivityType
)
