/*
 * Fills the analytics field of a FeedOptionMenuFragment: injectMembers fetches one Analytics from
 * the provider given to create or to the constructor and passes it to injectAnalytics.
 */
package com.melmelin.feature.feed.ui;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedOptionMenuFragment_MembersInjector implements MembersInjector<FeedOptionMenuFragment> {
  private final Provider<Analytics> analyticsProvider;

  public FeedOptionMenuFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FeedOptionMenuFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new FeedOptionMenuFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FeedOptionMenuFragment instance) {
    // The provider is asked on every call, so injecting the same fragment again may replace the
    // field with a different instance, depending on the provider.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.feed.ui.FeedOptionMenuFragment.analytics")
  public static void injectAnalytics(FeedOptionMenuFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
