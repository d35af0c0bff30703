/*
 * Pairs a one-time token with a client id that defaults to a constant.
 */
package com.melmelin.data.network.payload

data class ExchangeTokenPayload(
    val clientId: String = "YOUR_CLIENT_ID",
    val oneTimeToken: String
)
