/*
 * Offers the two navigation actions out of the splash screen, to welcome and to sign-in. Each one
 * returns an ActionOnlyNavDirections that carries only the action id and no arguments.
 */
package com.melmelin.feature.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections splashToWelcome() {
    return new ActionOnlyNavDirections(R.id.splash_to_welcome);
  }

  @NonNull
  public static NavDirections splashToSignIn() {
    return new ActionOnlyNavDirections(R.id.splash_to_sign_in);
  }
}
