package com.melmelin.data.network.payload

import com.squareup.moshi.Json

/**
 * Body of POST devices: the push (fcm) token of this device, sent as "token" like the older
 * device API did.
 */
data class RegisterDevicePayload(
    @Json(name = "token") val fcmToken: String,
    val deviceType: String = "ANDROID"
)
