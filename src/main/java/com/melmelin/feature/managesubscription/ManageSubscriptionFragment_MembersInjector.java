/*
 * Fills the analytics field of a ManageSubscriptionFragment that already exists. injectMembers
 * asks the stored provider for an Analytics object and passes it to the static injectAnalytics,
 * which assigns the field directly. This class never constructs the fragment, so the fragment must
 * exist before injection.
 */
package com.melmelin.feature.managesubscription;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageSubscriptionFragment_MembersInjector implements MembersInjector<ManageSubscriptionFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ManageSubscriptionFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ManageSubscriptionFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ManageSubscriptionFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ManageSubscriptionFragment instance) {
    // Each call asks the provider again rather than keeping an earlier result.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.managesubscription.ManageSubscriptionFragment.analytics")
  public static void injectAnalytics(ManageSubscriptionFragment instance, Analytics analytics) {
    // This is a direct field write, so the analytics field in ManageSubscriptionFragment must not
    // be private.
    instance.analytics = analytics;
  }
}
