/*
 * Groups a status string, an access token and a user record, all required.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.UserNetwork

data class ExchangeTokenResponse(
    val status: String,
    val accessToken: String,
    val user: UserNetwork
)
