/*
 * Supplies the five navigation actions out of the landing screen: login, account creation, follow
 * family, join us and onboarding paywall. Each wraps one action id from R and passes no arguments.
 */
package com.melmelin.feature.onboarding.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.melmelin.R

class LandingFragmentDirections private constructor() {
    companion object {
        fun landingToLogin(): NavDirections = ActionOnlyNavDirections(R.id.landing_to_login)

        fun landingToAccountCreation(): NavDirections = ActionOnlyNavDirections(R.id.landing_to_account_creation)

        fun landingToFollowFamily(): NavDirections = ActionOnlyNavDirections(R.id.landing_to_follow_family)

        fun landingToJoinUs(): NavDirections = ActionOnlyNavDirections(R.id.landing_to_join_us)

        fun landingToOnboardingPaywall(): NavDirections = ActionOnlyNavDirections(R.id.landing_to_onboarding_paywall)
    }
}
