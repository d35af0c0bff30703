/*
 * Pairs a required status string with one non-null CommentNetwork value.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.CommentNetwork

data class AddCommentResponse(
    val status: String,
    val comment: CommentNetwork
)
