/*
 * Pairs a status string with a CommentReplyNetwork, held in the field named comment.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.CommentReplyNetwork

data class AddReplyResponse(
    val status: String,
    val comment: CommentReplyNetwork
)
