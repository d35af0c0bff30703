/*
 * Collects sign-up fields; callers must pass names, email and password.
 */
package com.melmelin.base.model.payload

/**
 * username defaults to whatever emailAddress was passed.
 */
data class SignUpPayload(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val password: String,
    val clientId: String = "YOUR_CLIENT_ID",
    val emailFrequencyOnNewComment: String = "PUSH",
    val emailFrequencyOnNewEmotion: String = "PUSH",
    val deviceId: String = "android_id",
    val username: String = emailAddress
)
