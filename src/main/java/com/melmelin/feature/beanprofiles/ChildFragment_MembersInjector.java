/*
 * Fills the analytics field of a ChildFragment: create wraps an Analytics provider, and
 * injectMembers takes one instance from it and passes it to the static injectAnalytics, which sets
 * the field directly.
 */
package com.melmelin.feature.beanprofiles;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildFragment_MembersInjector implements MembersInjector<ChildFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ChildFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ChildFragment> create(Provider<Analytics> analyticsProvider) {
    return new ChildFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ChildFragment instance) {
    // A new get() per injection, so sharing of Analytics across fragments follows the provider's
    // scope.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.beanprofiles.ChildFragment.analytics")
  public static void injectAnalytics(ChildFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
