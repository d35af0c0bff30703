@file:JvmName("CommentNetworkKt")

package com.melmelin.data.network.model

import com.melmelin.data.database.tables.CommentEntity

// ApiResponse to database entity
internal fun CommentNetwork.toCommentEntity(): CommentEntity =
    CommentEntity(
        id = id,
        entryId = entryId,
        comment = details,
        repliesCount = repliesCount ?: 0,
        deleted = deleted,
        timeInMilli = timestamp,
        userId = user.id ?: -1,
        lastUpdatedTimestamp = lastUpdatedTimestamp,
    )
