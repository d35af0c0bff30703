/*
 * Reply record linked to its parent comment by id, with timestamps, deletion flag and author id.
 */
package com.melmelin.domain.model

data class CommentReply(
    val commentReplyId: Long,
    val commentReplyParentId: Long,
    val details: String?,
    val deleted: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val commentUserId: Long
)
