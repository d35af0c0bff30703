package com.melmelin.data.network.response

/**
 * memories is a non-null Int; message alone may be absent.
 */
internal data class GetFeatureLimitByNameResponse(
    val status: String,
    val message: String?,
    val memories: Int
)
