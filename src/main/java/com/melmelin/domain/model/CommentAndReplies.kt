/*
 * Pairs one CommentWithUser with the list of CommentReplyWithUser replies under it.
 */
package com.melmelin.domain.model

data class CommentAndReplies(
    val comment: CommentWithUser,
    val replies: List<CommentReplyWithUser>,
)
