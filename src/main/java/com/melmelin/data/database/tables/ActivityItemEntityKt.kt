/*
 * Maps a stored activity row to the domain ActivityItem.
 */
package com.melmelin.data.database.tables

import com.melmelin.domain.model.ActivityItem

/**
 * Copies each field unchanged except id, which the domain item does not receive.
 */
internal fun ActivityItemEntity.toActivityItem(): ActivityItem {
    return ActivityItem(
        entryId = this.entryId,
        postUser = this.postUser,
        postAvatar = this.postAvatar,
        postDate = this.postDate,
        postImage = this.postImage,
        journalTitle = this.journalTitle,
        postText = this.postText,
        type = this.type,
    )
}
