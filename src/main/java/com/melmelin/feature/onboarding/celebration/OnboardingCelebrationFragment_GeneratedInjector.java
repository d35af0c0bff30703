/*
 * Declares the one method a component calls to inject an OnboardingCelebrationFragment.
 */
package com.melmelin.feature.onboarding.celebration;

public interface OnboardingCelebrationFragment_GeneratedInjector {
  void injectOnboardingCelebrationFragment(OnboardingCelebrationFragment onboardingCelebrationFragment);
}
