/*
 * Fills the analytics field of an ActivityFragment: create wraps an Analytics provider, and
 * injectMembers asks that provider for an instance and hands it to the static injectAnalytics,
 * which writes the field directly.
 */
package com.melmelin.feature.activity;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ActivityFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ActivityFragment> create(Provider<Analytics> analyticsProvider) {
    return new ActivityFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ActivityFragment instance) {
    // get() runs on every injection, so whether fragments share one Analytics depends on the
    // provider's scope.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.activity.ActivityFragment.analytics")
  public static void injectAnalytics(ActivityFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
