@file:JvmName("CommentReplyNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.tables.CommentReplyEntity

// ApiResponse to database entity
internal fun CommentReplyNetwork.toCommentReplyEntity(): CommentReplyEntity =
    CommentReplyEntity(
        commentReplyId = id,
        commentReplyParentId = parentId,
        details = details,
        deleted = deleted,
        createdAt = timestamp,
        commentUserId = user.id ?: -1,
        updatedAt = lastUpdatedTimestamp,
    )
