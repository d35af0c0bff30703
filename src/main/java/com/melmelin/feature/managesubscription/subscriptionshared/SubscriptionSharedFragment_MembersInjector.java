/*
 * Fills the analytics field of SubscriptionSharedFragment. injectMembers takes an Analytics from
 * the stored provider and passes it to the static injectAnalytics, which assigns the field
 * directly. The field must therefore stay non-private and visible within this package, and the
 * InjectedFieldSignature annotation names the field that the setter writes.
 */
package com.melmelin.feature.managesubscription.subscriptionshared;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionSharedFragment_MembersInjector implements MembersInjector<SubscriptionSharedFragment> {
  private final Provider<Analytics> analyticsProvider;

  public SubscriptionSharedFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SubscriptionSharedFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new SubscriptionSharedFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SubscriptionSharedFragment instance) {
    // Each call reads the provider again, so whether the fragments share one Analytics instance
    // depends on how it is bound.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.managesubscription.subscriptionshared.SubscriptionSharedFragment.analytics")
  public static void injectAnalytics(SubscriptionSharedFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
