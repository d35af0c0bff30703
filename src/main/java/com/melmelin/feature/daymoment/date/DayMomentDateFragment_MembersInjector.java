/*
 * Fills the analytics field of a DayMomentDateFragment. injectMembers pulls one Analytics from the
 * stored provider on each call and passes it to the static injectAnalytics, which performs the
 * plain field write.
 */
package com.melmelin.feature.daymoment.date;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayMomentDateFragment_MembersInjector implements MembersInjector<DayMomentDateFragment> {
  private final Provider<Analytics> analyticsProvider;

  public DayMomentDateFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DayMomentDateFragment> create(Provider<Analytics> analyticsProvider)
      {
    return new DayMomentDateFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DayMomentDateFragment instance) {
    // The provider is queried on every injection, so whether fragments share one Analytics depends
    // on how that provider is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.daymoment.date.DayMomentDateFragment.analytics")
  public static void injectAnalytics(DayMomentDateFragment instance, Analytics analytics) {
    // This is a direct write from another class, so the fragment's analytics field must be visible
    // within this package.
    instance.analytics = analytics;
  }
}
