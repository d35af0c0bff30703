/*
 * Converts the Room result to the domain model, mapping the comment and then each reply in order.
 */
package com.melmelin.data.database.relations

import com.melmelin.domain.model.CommentAndReplies

fun CommentAndRepliesEntity.toCommentAndReplies() = CommentAndReplies(
    comment = this.comment.toCommentWithUser(),
    replies = this.replies.map { it.toCommentRepliesWithUser() }
)
