/*
 * Supplies the analytics field of an OnboardingPaywallFragment. injectMembers draws a fresh value
 * from the Analytics provider on each call and passes it to the static injectAnalytics, which
 * writes the field directly.
 */
package com.melmelin.feature.onboarding;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingPaywallFragment_MembersInjector implements MembersInjector<OnboardingPaywallFragment> {
  private final Provider<Analytics> analyticsProvider;

  public OnboardingPaywallFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OnboardingPaywallFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new OnboardingPaywallFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(OnboardingPaywallFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field without any null check, overwriting whatever was there. The field therefore
   * cannot be private to the fragment.
   */
  @InjectedFieldSignature("com.melmelin.feature.onboarding.OnboardingPaywallFragment.analytics")
  public static void injectAnalytics(OnboardingPaywallFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
