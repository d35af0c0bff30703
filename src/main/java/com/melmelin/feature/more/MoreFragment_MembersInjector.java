/*
 * Sets the analytics field of a MoreFragment. injectMembers takes one Analytics from the provider
 * on each call and passes it to the static injectAnalytics, which code that already holds an
 * Analytics can also call directly.
 */
package com.melmelin.feature.more;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Analytics> analyticsProvider;

  public MoreFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<Analytics> analyticsProvider) {
    return new MoreFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.more.MoreFragment.analytics")
  public static void injectAnalytics(MoreFragment instance, Analytics analytics) {
    // This writes the field directly, so MoreFragment's analytics field must not be private.
    instance.analytics = analytics;
  }
}
