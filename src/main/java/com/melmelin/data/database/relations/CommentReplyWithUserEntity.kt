/*
 * Room result pairing one reply row with the follower whose follower_id matches; the follower is
 * null when no such row exists.
 */
package com.melmelin.data.database.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.melmelin.data.database.tables.CommentReplyEntity
import com.melmelin.data.database.tables.FollowerEntity

data class CommentReplyWithUserEntity(
    @Embedded
    val commentReply: CommentReplyEntity,

    @Relation(
        parentColumn = "follower_id",
        entityColumn = "follower_id",
    )
    val follower: FollowerEntity?,
)
