/*
 * Response body for an emotion deletion, holding only its status string.
 */
package com.melmelin.data.network.response

data class DeleteEmotionResponse(
    val status: String
)
