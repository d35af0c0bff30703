/*
 * Holds a one-time token with its user, debug mode and expiry time.
 */
package com.melmelin.domain.model

import com.melmelin.data.network.model.UserNetwork

data class OneTimeToken (
    val user: UserNetwork,
    val oneTimeToken: String,
    val mode: DebugMode,
    val expiryTime: Long
)
