package com.melmelin.domain.model

import com.melmelin.data.network.model.UserNetwork

/**
 * The user to log in as after a debug token exchange, with the access token it gave.
 */
data class DebugPayload(
    val tempAccessToken: String,
    val mode: DebugMode,
    val user: UserNetwork
)
