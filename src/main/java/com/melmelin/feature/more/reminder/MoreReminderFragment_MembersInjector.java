/*
 * Fills MoreReminderFragment's analytics field after the fragment exists, taking the value from a
 * stored Analytics provider. injectMembers resolves the provider once per call and hands the
 * result to the static injectAnalytics, which writes the field directly.
 */
package com.melmelin.feature.more.reminder;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreReminderFragment_MembersInjector implements MembersInjector<MoreReminderFragment> {
  private final Provider<Analytics> analyticsProvider;

  public MoreReminderFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MoreReminderFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new MoreReminderFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MoreReminderFragment instance) {
    // The provider is queried on every injection, so repeated calls may assign different instances
    // unless the provider is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.more.reminder.MoreReminderFragment.analytics")
  public static void injectAnalytics(MoreReminderFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
