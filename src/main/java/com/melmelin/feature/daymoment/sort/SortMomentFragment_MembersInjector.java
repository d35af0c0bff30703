/*
 * Fills the analytics field of a SortMomentFragment. injectMembers fetches one Analytics from the
 * stored provider on each call and hands it to the static injectAnalytics, which writes the field.
 */
package com.melmelin.feature.daymoment.sort;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortMomentFragment_MembersInjector implements MembersInjector<SortMomentFragment> {
  private final Provider<Analytics> analyticsProvider;

  public SortMomentFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SortMomentFragment> create(Provider<Analytics> analyticsProvider) {
    return new SortMomentFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SortMomentFragment instance) {
    // The provider is asked on each injection, so the provider's scoping decides whether fragments
    // share one Analytics.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.daymoment.sort.SortMomentFragment.analytics")
  public static void injectAnalytics(SortMomentFragment instance, Analytics analytics) {
    // This is a direct write from another class, so the fragment's analytics field must be visible
    // within this package.
    instance.analytics = analytics;
  }
}
