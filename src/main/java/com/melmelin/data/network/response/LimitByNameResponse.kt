/*
 * Wraps a status, an optional message and a single LimitNetwork.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.LimitNetwork

data class LimitByNameResponse(
    val status: String,
    val message: String?,
    val limit: LimitNetwork
)
