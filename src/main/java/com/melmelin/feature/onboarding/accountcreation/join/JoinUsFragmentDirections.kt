/*
 * Builds the navigation actions for leaving this screen. Each factory wraps one action id from R
 * in ActionOnlyNavDirections, so no arguments travel with the move.
 */
package com.melmelin.feature.onboarding.accountcreation.join

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.melmelin.R

/**
 * The private constructor stops instances from being made, so callers use only the companion
 * functions.
 */
class JoinUsFragmentDirections private constructor() {
    companion object {
        fun joinUsToAccountCreation(): NavDirections = ActionOnlyNavDirections(R.id.join_us_to_account_creation)

        fun joinUsToOnboardingPaywall(): NavDirections = ActionOnlyNavDirections(R.id.join_us_to_onboarding_paywall)

        fun joinUsToLogin(): NavDirections = ActionOnlyNavDirections(R.id.join_us_to_login)
    }
}
