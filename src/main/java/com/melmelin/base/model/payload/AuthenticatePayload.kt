/*
 * Third-party sign-in body holding the provider type and token, a flag against creating a user,
 * and an optional campaign.
 */
package com.melmelin.base.model.payload

data class AuthenticatePayload(
    val authProviderType: String,
    val authProviderAccessToken: String,
    val doNotCreateUser: Boolean,
    val campaign: String? = null,
    val deviceId: String = "android_id"
) : ClientIdPayload()
