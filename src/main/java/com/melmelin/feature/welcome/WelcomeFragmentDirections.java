/*
 * Static entry points for navigating away from the welcome screen; each returns argument-free
 * NavDirections wrapping one navigation action id, for a NavController to follow.
 */
package com.melmelin.feature.welcome;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class WelcomeFragmentDirections {
  private WelcomeFragmentDirections() {
  }

  public static NavDirections welcomeToOnboarding() {
    return new ActionOnlyNavDirections(R.id.welcome_to_onboarding);
  }

  public static NavDirections welcomeToSignIn() {
    return new ActionOnlyNavDirections(R.id.welcome_to_sign_in);
  }
}
