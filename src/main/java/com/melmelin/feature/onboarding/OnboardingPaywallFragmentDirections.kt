/*
 * Navigation factory for the onboarding paywall; its one method returns an argument-less direction
 * to the celebration destination.
 */
package com.melmelin.feature.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

public class OnboardingPaywallFragmentDirections private constructor() {
  public companion object {
    public fun onboardingPaywallToCelebration(): NavDirections =
        ActionOnlyNavDirections(R.id.onboarding_paywall_to_celebration)
  }
}
