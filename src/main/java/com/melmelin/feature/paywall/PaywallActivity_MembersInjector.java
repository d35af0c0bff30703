/*
 * Fills a PaywallActivity's analytics field from a Provider kept since construction. Each
 * injectMembers call fetches a value from the Provider and passes it to the static injectAnalytics
 * setter, which can also be called directly.
 */
package com.melmelin.feature.paywall;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallActivity_MembersInjector implements MembersInjector<PaywallActivity> {
  private final Provider<Analytics> analyticsProvider;

  public PaywallActivity_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PaywallActivity> create(Provider<Analytics> analyticsProvider) {
    return new PaywallActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PaywallActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.paywall.PaywallActivity.analytics")
  public static void injectAnalytics(PaywallActivity instance, Analytics analytics) {
    // Plain field write, so the field cannot be private; null is stored as given.
    instance.analytics = analytics;
  }
}
