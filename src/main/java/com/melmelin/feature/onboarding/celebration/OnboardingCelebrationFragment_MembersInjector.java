/*
 * Fills an OnboardingCelebrationFragment's analytics field from a Provider that is stored at
 * construction. injectMembers asks the Provider for a value on each call and passes it to the
 * static injectAnalytics setter, which callers can also use directly with an instance they already
 * hold.
 */
package com.melmelin.feature.onboarding.celebration;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingCelebrationFragment_MembersInjector implements MembersInjector<OnboardingCelebrationFragment> {
  private final Provider<Analytics> analyticsProvider;

  public OnboardingCelebrationFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OnboardingCelebrationFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new OnboardingCelebrationFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(OnboardingCelebrationFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.onboarding.celebration.OnboardingCelebrationFragment.analytics")
  public static void injectAnalytics(OnboardingCelebrationFragment instance, Analytics analytics) {
    // Assigns the field directly, so it cannot be private to the fragment; a null argument is
    // stored as given.
    instance.analytics = analytics;
  }
}
