@file:JvmName("CommentReplyNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.tables.CommentReplyEntity

// ApiResponse to database entity
internal fun CommentReplyNetwork.toCommentReplyEntity(): CommentReplyEntity =
    CommentReplyEntity(
        id = id,
        commentId = parentId,
        reply = details,
        deleted = deleted,
        timeInMilli = timestamp,
        userId = user.id ?: -1,
        lastUpdatedTimestamp = lastUpdatedTimestamp,
    )
