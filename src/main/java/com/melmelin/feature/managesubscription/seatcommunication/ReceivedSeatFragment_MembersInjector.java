/*
 * Fills the analytics field of a ReceivedSeatFragment using an Analytics Provider that is held
 * from construction. Each injectMembers call takes a fresh value from the provider and hands it to
 * the static injectAnalytics. That static method can also be used on its own when an Analytics is
 * already at hand.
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
public final class ReceivedSeatFragment_MembersInjector implements MembersInjector<ReceivedSeatFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ReceivedSeatFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ReceivedSeatFragment> create(Provider<Analytics> analyticsProvider) {
    return new ReceivedSeatFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ReceivedSeatFragment instance) {
    // Because get is called here on every injection, sharing of the Analytics object is decided by
    // the provider's scope, not by this class.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.managesubscription.seatcommunication.ReceivedSeatFragment.analytics")
  public static void injectAnalytics(ReceivedSeatFragment instance, Analytics analytics) {
    // The field is written directly, so it needs non-private visibility. Any value is stored as
    // given, null included.
    instance.analytics = analytics;
  }
}
