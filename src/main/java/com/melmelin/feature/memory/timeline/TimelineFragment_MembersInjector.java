/*
 * Sets the analytics field of a TimelineFragment. injectMembers takes one Analytics from the
 * provider on each call and passes it to the static injectAnalytics, which code that already holds
 * an Analytics can also call directly.
 */
package com.melmelin.feature.memory.timeline;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<Analytics> analyticsProvider;

  public TimelineFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TimelineFragment> create(Provider<Analytics> analyticsProvider) {
    return new TimelineFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.timeline.TimelineFragment.analytics")
  public static void injectAnalytics(TimelineFragment instance, Analytics analytics) {
    // This writes the field directly, so TimelineFragment's analytics field must not be private.
    instance.analytics = analytics;
  }
}
