/*
 * Fills the analytics field of AddMomentFragment with an Analytics object taken from a Provider.
 * injectMembers fetches a value and passes it to the static injectAnalytics, which assigns the
 * field directly. Because the assignment comes from another class, the field cannot be private.
 */
package com.melmelin.feature.uploadmoment;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMomentFragment_MembersInjector implements MembersInjector<AddMomentFragment> {
  private final Provider<Analytics> analyticsProvider;

  public AddMomentFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddMomentFragment> create(Provider<Analytics> analyticsProvider) {
    return new AddMomentFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AddMomentFragment instance) {
    // The provider is asked for a value on every injection, so whether fragments share one
    // Analytics object depends on the provider passed to create.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field that this method assigns.
   */
  @InjectedFieldSignature("com.melmelin.feature.uploadmoment.AddMomentFragment.analytics")
  public static void injectAnalytics(AddMomentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
