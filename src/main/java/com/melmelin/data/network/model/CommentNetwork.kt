/*
 * Network comment with its author; replies defaults to an empty list, but its type still allows
 * null.
 */
package com.melmelin.data.network.model

data class CommentNetwork(
    val URL: String?,
    val id: Long,
    val entryId: Long,
    val details: String,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val deleted: Boolean,
    val user: UserNetwork,
    val repliesCount: Int?,
    val replies: List<CommentReplyNetwork>? = arrayListOf()
)
