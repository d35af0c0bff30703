/*
 * Holds one comment's text, reply count, deletion flag and timestamps, along with its entry and
 * user ids.
 */
package com.melmelin.domain.model

data class Comment(
    val commentId: Long,
    val commentEntryId: Long,
    val details: String?,
    val repliesCount: Int,
    val deleted: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val commentUserId: Long,
)
