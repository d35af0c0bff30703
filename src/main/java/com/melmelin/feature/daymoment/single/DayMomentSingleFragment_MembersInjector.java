/*
 * Fills the analytics field of a DayMomentSingleFragment. injectMembers pulls one Analytics from
 * the stored provider on each call and passes it to the static injectAnalytics, which performs the
 * plain field write.
 */
package com.melmelin.feature.daymoment.single;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayMomentSingleFragment_MembersInjector implements MembersInjector<DayMomentSingleFragment> {
  private final Provider<Analytics> analyticsProvider;

  public DayMomentSingleFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DayMomentSingleFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new DayMomentSingleFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DayMomentSingleFragment instance) {
    // A new provider lookup happens on each injection, so sharing of the Analytics instance
    // depends on the provider's scoping.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.daymoment.single.DayMomentSingleFragment.analytics")
  public static void injectAnalytics(DayMomentSingleFragment instance, Analytics analytics) {
    // This is a direct write from another class, so the fragment's analytics field must be visible
    // within this package.
    instance.analytics = analytics;
  }
}
