/*
 * Room loads the embedded comment, then every reply row whose comment_id equals the embedded
 * comment's comment_id.
 */
package com.melmelin.data.database.relations

import androidx.room.Embedded
import androidx.room.Relation

data class CommentAndRepliesEntity(
    @Embedded
    val comment: CommentWithUserEntity,

    @Relation(
        parentColumn = "comment_id",
        entityColumn = "comment_id",
    )
    val replies: List<CommentReplyWithUserEntity>,
)
