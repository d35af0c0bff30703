/*
 * Carries a status, an optional message and a non-null integer count named memories.
 */
package com.melmelin.data.network.response

data class GetFeatureLimitByNameResponse(
    val status: String,
    val message: String?,
    val memories: Int
)
