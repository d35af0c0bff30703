/*
 * Carries the outcome of a finished login: its source and new-user flag.
 */
package com.melmelin.feature.onboarding.login

data class LoginSuccessResult(
  val loginSource: String,
  val newUserCreated: Boolean,
)
