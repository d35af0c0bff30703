@file:JvmName("CommentNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.tables.CommentEntity

// ApiResponse to database entity
internal fun CommentNetwork.toCommentEntity(): CommentEntity =
    CommentEntity(
        commentId = id,
        commentEntryId = entryId,
        details = details,
        repliesCount = repliesCount ?: 0,
        deleted = deleted,
        createdAt = timestamp,
        commentUserId = user.id ?: -1,
        updatedAt = lastUpdatedTimestamp,
    )
