/*
 * Fills the analytics field of an existing SuccessGiftingFragment for Dagger. injectMembers
 * obtains an Analytics from the stored provider whenever it runs and passes it to the static
 * injectAnalytics, which can also be called directly when the caller already has both the fragment
 * and an Analytics.
 */
package com.melmelin.feature.gifting;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessGiftingFragment_MembersInjector implements MembersInjector<SuccessGiftingFragment> {
  private final Provider<Analytics> analyticsProvider;

  public SuccessGiftingFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SuccessGiftingFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new SuccessGiftingFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SuccessGiftingFragment instance) {
    // The provider is consulted on each injection, so whether Analytics is shared across fragments
    // depends on that binding's scope.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.gifting.SuccessGiftingFragment.analytics")
  public static void injectAnalytics(SuccessGiftingFragment instance, Analytics analytics) {
    // Assigns the field from outside its class, so SuccessGiftingFragment.analytics must stay
    // non-private and in the same package.
    instance.analytics = analytics;
  }
}
