/*
 * Fills the analytics field of a FeedFragment: injectMembers takes one Analytics from the stored
 * provider and writes it through injectAnalytics.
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
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<Analytics> analyticsProvider;

  public FeedFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<Analytics> analyticsProvider) {
    return new FeedFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // The provider is looked up again for each injection, and injectAnalytics can also be called
    // on its own with an instance already at hand.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.feed.ui.FeedFragment.analytics")
  public static void injectAnalytics(FeedFragment instance, Analytics analytics) {
    // The field must be visible within the package for this assignment to compile.
    instance.analytics = analytics;
  }
}
