/*
 * Immutable value pairing a provider type and access token with a device id; only clientId and
 * campaign have defaults.
 */
package com.melmelin.data.network.payload

data class AuthenticationPayload(
    val clientId: String = "YOUR_CLIENT_ID",
    val authProviderType: String,
    val authProviderAccessToken: String,
    val doNotCreateUser: Boolean,
    val campaign: String? = null,
    val deviceId: String
)
