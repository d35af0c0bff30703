/*
 * Fills CalendarFragment's analytics field. The Provider is held from construction, and
 * injectMembers asks it for an Analytics each time it runs. That value goes to the static
 * injectAnalytics, which callers that already hold an Analytics can also use directly.
 */
package com.melmelin.feature.memory.calendar;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<Analytics> analyticsProvider;

  public CalendarFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new CalendarFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // A fresh get() is made on every call, so the provider's own binding decides whether fragments
    // share one Analytics or get separate ones.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.calendar.CalendarFragment.analytics")
  public static void injectAnalytics(CalendarFragment instance, Analytics analytics) {
    // Writes straight to the field, so the field must stay non-private in CalendarFragment.
    instance.analytics = analytics;
  }
}
