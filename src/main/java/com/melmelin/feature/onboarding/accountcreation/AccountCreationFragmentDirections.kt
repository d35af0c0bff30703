/*
 * Navigation directions out of account creation. Each method wraps a fixed action ID with no
 * arguments, leading to the onboarding paywall, the promise screen or the feed.
 */
package com.melmelin.feature.onboarding.accountcreation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmelin.R

/**
 * The private constructor leaves the companion methods as the only entry points.
 */
public class AccountCreationFragmentDirections private constructor() {
  public companion object {
    public fun accountCreationToOnboardingPaywall(): NavDirections =
        ActionOnlyNavDirections(R.id.account_creation_to_onboarding_paywall)

    public fun accountCreationToMelmelinPromise(): NavDirections =
        ActionOnlyNavDirections(R.id.account_creation_to_melmelin_promise)

    public fun accountCreationToFeed(): NavDirections =
        ActionOnlyNavDirections(R.id.account_creation_to_feed)
  }
}
