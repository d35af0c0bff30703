/*
 * Declares a single injection entry point that takes an OnboardingPaywallFragment instance.
 */
package com.melmelin.feature.onboarding;

public interface OnboardingPaywallFragment_GeneratedInjector {
  void injectOnboardingPaywallFragment(OnboardingPaywallFragment onboardingPaywallFragment);
}
