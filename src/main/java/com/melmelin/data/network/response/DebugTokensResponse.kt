/*
 * Response body pairing a status string with a list of one-time tokens.
 */
package com.melmelin.data.network.response

import com.melmelin.domain.model.OneTimeToken

data class DebugTokensResponse(
    val status: String,
    val oneTimeTokens: List<OneTimeToken>
)
