/*
 * Fills the analytics field of FamFriendsFragment. injectMembers reads one Analytics value from
 * the provider and hands it to the static injectAnalytics, which assigns the field directly.
 */
package com.melmelin.feature.familyandfriends;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamFriendsFragment_MembersInjector implements MembersInjector<FamFriendsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public FamFriendsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FamFriendsFragment> create(Provider<Analytics> analyticsProvider) {
    return new FamFriendsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FamFriendsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation records which field is set. Because the field is assigned directly from this
   * class, it must be visible within the package, so it cannot be private.
   */
  @InjectedFieldSignature("com.melmelin.feature.familyandfriends.FamFriendsFragment.analytics")
  public static void injectAnalytics(FamFriendsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
