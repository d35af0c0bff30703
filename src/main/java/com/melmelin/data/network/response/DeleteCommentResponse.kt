/*
 * Response body for a comment deletion, holding only its status string.
 */
package com.melmelin.data.network.response

data class DeleteCommentResponse(
    val status: String
)
