/*
 * Holds the two navigation actions that leave the onboarding screen, onboarding_to_signup and
 * onboarding_to_invite. Each is wrapped in a NavDirections with no arguments.
 */
package com.melmelin.feature.onboarding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class OnboardingFragmentDirections {
  private OnboardingFragmentDirections() {
  }

  public static NavDirections onboardingToSignup() {
    return new ActionOnlyNavDirections(R.id.onboarding_to_signup);
  }

  public static NavDirections onboardingToInvite() {
    return new ActionOnlyNavDirections(R.id.onboarding_to_invite);
  }
}
