/*
 * Turns the Room reply result into the domain type; a missing follower stays null rather than
 * being converted.
 */
package com.melmelin.data.database.relations

import com.melmelin.data.database.tables.toCommentReply
import com.melmelin.data.database.tables.toFollower
import com.melmelin.domain.model.CommentReplyWithUser

fun CommentReplyWithUserEntity.toCommentRepliesWithUser() = CommentReplyWithUser(
    commentReply = this.commentReply.toCommentReply(),
    follower = this.follower?.toFollower()
)
