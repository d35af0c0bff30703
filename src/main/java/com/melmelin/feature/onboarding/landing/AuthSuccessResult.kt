/*
 * Carries the result of a successful sign-in: its source label and a new-user flag.
 */
package com.melmelin.feature.onboarding.landing

data class AuthSuccessResult(
    val signUpSource: String,
    val newUserCreated: Boolean,
)
