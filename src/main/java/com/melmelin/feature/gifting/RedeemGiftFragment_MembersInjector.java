/*
 * Fills the analytics field of an existing RedeemGiftFragment for Dagger. injectMembers draws an
 * Analytics from the stored provider each time it runs and passes it to the static
 * injectAnalytics, which other code can also call with an Analytics it already has.
 */
package com.melmelin.feature.gifting;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemGiftFragment_MembersInjector implements MembersInjector<RedeemGiftFragment> {
  private final Provider<Analytics> analyticsProvider;

  public RedeemGiftFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RedeemGiftFragment> create(Provider<Analytics> analyticsProvider) {
    return new RedeemGiftFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RedeemGiftFragment instance) {
    // A fresh provider lookup per injection, so sharing of Analytics between fragments follows the
    // scope of that binding.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.gifting.RedeemGiftFragment.analytics")
  public static void injectAnalytics(RedeemGiftFragment instance, Analytics analytics) {
    // Plain field assignment from another class, so RedeemGiftFragment.analytics must remain
    // non-private and in this package.
    instance.analytics = analytics;
  }
}
