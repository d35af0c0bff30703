/*
 * Fills the analytics field of a LostSeatFragment using an Analytics Provider that is held from
 * construction. Each injectMembers call asks the provider for a value and passes it to the static
 * injectAnalytics. That static method can also be called directly with an Analytics that is
 * already built.
 */
package com.melmelin.feature.managesubscription.seatcommunication;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LostSeatFragment_MembersInjector implements MembersInjector<LostSeatFragment> {
  private final Provider<Analytics> analyticsProvider;

  public LostSeatFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LostSeatFragment> create(Provider<Analytics> analyticsProvider) {
    return new LostSeatFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LostSeatFragment instance) {
    // The provider is queried on every call, so whether repeated injections share one Analytics
    // depends on how that provider is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.managesubscription.seatcommunication.LostSeatFragment.analytics")
  public static void injectAnalytics(LostSeatFragment instance, Analytics analytics) {
    // The field is assigned directly, so it must not be private. Whatever value arrives is stored,
    // including null.
    instance.analytics = analytics;
  }
}
