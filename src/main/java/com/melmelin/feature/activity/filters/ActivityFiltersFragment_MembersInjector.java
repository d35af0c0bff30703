/*
 * Fills the analytics field of an ActivityFiltersFragment: create wraps an Analytics provider,
 * injectMembers fetches one instance from it and passes it to the static injectAnalytics, which
 * assigns the field directly.
 */
package com.melmelin.feature.activity.filters;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityFiltersFragment_MembersInjector implements MembersInjector<ActivityFiltersFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ActivityFiltersFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ActivityFiltersFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ActivityFiltersFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ActivityFiltersFragment instance) {
    // get() runs on every injection, so each fragment receives whatever the provider's scope
    // yields, either a shared instance or a new one.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.activity.filters.ActivityFiltersFragment.analytics")
  public static void injectAnalytics(ActivityFiltersFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
