/*
 * Groups sign-in credentials and a device id with a defaulted client id.
 */
package com.melmelin.data.network.payload

data class SignInPayload(
    val clientId: String = "YOUR_CLIENT_ID",
    val username: String,
    val password: String,
    val deviceId: String
)
