/*
 * Represents one comment-list row: an id, a type, and optional comment or reply payloads.
 */
package com.melmelin.domain.model

import com.melmelin.domain.enums.CommentType

data class CommentItem(
    val commentId: Long,
    val comment: CommentWithUser? = null,
    val reply: CommentReplyWithUser? = null,
    val commentType: CommentType,
)
