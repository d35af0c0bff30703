/*
 * Sets a DayMomentViewFragment's analytics field: injectMembers requests one Analytics from the
 * stored Provider and passes it to the static injectAnalytics, which assigns the field directly.
 */
package com.melmelin.feature.daymoment;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayMomentViewFragment_MembersInjector implements MembersInjector<DayMomentViewFragment> {
  private final Provider<Analytics> analyticsProvider;

  public DayMomentViewFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DayMomentViewFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new DayMomentViewFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DayMomentViewFragment instance) {
    // Each call requests a value again, so repeated injection may get different Analytics objects
    // unless the provider is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.daymoment.DayMomentViewFragment.analytics")
  public static void injectAnalytics(DayMomentViewFragment instance, Analytics analytics) {
    // This is a plain field write from another class, so the field cannot be private.
    instance.analytics = analytics;
  }
}
