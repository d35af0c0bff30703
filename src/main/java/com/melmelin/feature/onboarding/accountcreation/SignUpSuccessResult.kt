/*
 * Result sent once after a successful sign-up or sign-in.
 */
package com.melmelin.feature.onboarding.accountcreation

internal data class SignUpSuccessResult(
	val signUpSource: String,
	val newUserCreated: Boolean,
)
