/*
 * Pairs a reply with a follower record, which may be absent.
 */
package com.melmelin.domain.model

data class CommentReplyWithUser(
    val commentReply: CommentReply,
    val follower: Follower?
)
