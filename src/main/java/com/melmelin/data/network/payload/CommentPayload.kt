/*
 * Immutable value wrapping one required details string, with no defaults.
 */
package com.melmelin.data.network.payload

data class CommentPayload(
    val details: String
)
