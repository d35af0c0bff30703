/*
 * Fills the analytics field of a SupportFragment from an Analytics provider. injectMembers fetches
 * one Analytics value on each call and hands it to the static injectAnalytics, which writes the
 * field directly on the fragment.
 */
package com.melmelin.feature.more.support;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<Analytics> analyticsProvider;

  public SupportFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SupportFragment> create(Provider<Analytics> analyticsProvider) {
    return new SupportFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field with no null check, so it overwrites any earlier value. The fragment's
   * analytics field must be reachable from this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.melmelin.feature.more.support.SupportFragment.analytics")
  public static void injectAnalytics(SupportFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
