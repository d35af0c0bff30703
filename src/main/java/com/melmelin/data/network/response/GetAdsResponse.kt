/*
 * Wraps a status, an optional message and a required AdResponse payload.
 */
package com.melmelin.data.network.response

data class GetAdsResponse(
    val status: String,
    val message: String?,
    val ads: AdResponse
)
