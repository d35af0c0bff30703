/*
 * Pairs an email address with a client id that defaults to a fixed string.
 */
package com.melmelin.data.network.payload

data class ResetPasswordPayload(
    val clientId: String = "YOUR_CLIENT_ID",
    val emailAddress: String
)
