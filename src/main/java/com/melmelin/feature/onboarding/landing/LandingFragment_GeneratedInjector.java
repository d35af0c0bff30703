/*
 * Declares the one method a component calls to inject a LandingFragment.
 */
package com.melmelin.feature.onboarding.landing;

public interface LandingFragment_GeneratedInjector {
  void injectLandingFragment(LandingFragment landingFragment);
}
