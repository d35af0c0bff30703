/*
 * Username and password login body, with a default device id and the inherited client id.
 */
package com.melmelin.base.model.payload

data class LoginPayload(
    val username: String,
    val password: String,
    val deviceId: String = "android_id"
) : ClientIdPayload()
