/*
 * Network reply to a comment, linked to it through parentId, with its author.
 */
package com.melmelin.data.network.model

data class CommentReplyNetwork(
    val URL: String?,
    val id: Long,
    val parentId: Long,
    val details: String,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val deleted: Boolean,
    val user: UserNetwork
)
