/*
 * Wraps each navigation action leaving the login screen as an argument-free NavDirections, for a
 * NavController to follow.
 */
package com.melmelin.feature.onboarding.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.melmelin.R

/**
 * The private constructor leaves the companion factory functions as the only entry point.
 */
class LoginFragmentDirections private constructor() {
  companion object {
    fun loginToResetPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.login_to_reset_password)

    fun loginToOnboardingPaywall(): NavDirections =
        ActionOnlyNavDirections(R.id.login_to_onboarding_paywall)

    fun loginToLanding(): NavDirections = ActionOnlyNavDirections(R.id.login_to_landing)

    fun loginToJoinUs(): NavDirections = ActionOnlyNavDirections(R.id.login_to_join_us)
  }
}
