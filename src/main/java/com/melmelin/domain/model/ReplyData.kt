/*
 * Identifies a comment by its id and its entry's id.
 */
package com.melmelin.domain.model

data class ReplyData(
    val entryId: Long,
    val commentId: Long
)
