/*
 * Sets a ChooseMediaFragment's analytics field: injectMembers requests one Analytics from the
 * stored Provider and passes it to the static injectAnalytics, which assigns the field directly.
 */
package com.melmelin.feature.choosemedia;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseMediaFragment_MembersInjector implements MembersInjector<ChooseMediaFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ChooseMediaFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ChooseMediaFragment> create(Provider<Analytics> analyticsProvider) {
    return new ChooseMediaFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ChooseMediaFragment instance) {
    // Each call requests a value again, so repeated injection may get different Analytics objects
    // unless the provider is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.choosemedia.ChooseMediaFragment.analytics")
  public static void injectAnalytics(ChooseMediaFragment instance, Analytics analytics) {
    // This is a plain field write from another class, so the field cannot be private.
    instance.analytics = analytics;
  }
}
