/*
 * Carries a status, an optional message and one non-null LimitsNetwork object.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.LimitsNetwork

data class GetFeatureLimitsResponse(
    val status: String,
    val message: String?,
    val limits: LimitsNetwork
)
