/*
 * Fills the analytics field of an existing GiftCardFragment for Dagger. injectMembers takes an
 * Analytics from the stored provider at call time and passes it to the static injectAnalytics,
 * which can also be called directly with an instance the caller already holds.
 */
package com.melmelin.feature.gifting;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardFragment_MembersInjector implements MembersInjector<GiftCardFragment> {
  private final Provider<Analytics> analyticsProvider;

  public GiftCardFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GiftCardFragment> create(Provider<Analytics> analyticsProvider) {
    return new GiftCardFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(GiftCardFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one Analytics
    // depends on how that binding is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.gifting.GiftCardFragment.analytics")
  public static void injectAnalytics(GiftCardFragment instance, Analytics analytics) {
    // This writes the field directly, so analytics on GiftCardFragment must stay non-private and
    // in this package.
    instance.analytics = analytics;
  }
}
