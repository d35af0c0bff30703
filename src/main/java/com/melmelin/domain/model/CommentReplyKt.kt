/*
 * Maps a domain reply to its database entity; arguments are positional, so they must follow the
 * entity's constructor parameter order.
 */
@file:JvmName("CommentReplyKt")

package com.melmelin.domain.model

import com.melmelin.data.database.tables.CommentReplyEntity

fun CommentReply.toCommentReplyEntity() = run {
    CommentReplyEntity(
        this.commentReplyId,
        this. commentReplyParentId,
        this. details,
        this. deleted,
        this. createdAt,
        this.updatedAt,
        this.commentUserId
    )
}
