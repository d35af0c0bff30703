/*
 * Fills the analytics field of an InviteManuallyFragment: create wraps an Analytics provider, and
 * injectMembers asks that provider for an instance and hands it to injectAnalytics, which writes
 * the field directly.
 */
package com.melmelin.feature.familyandfriends.invitemanually;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteManuallyFragment_MembersInjector implements MembersInjector<InviteManuallyFragment> {
  // Read once per injectMembers call, so each fragment gets whatever instance the provider returns
  // at that moment.
  private final Provider<Analytics> analyticsProvider;

  public InviteManuallyFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InviteManuallyFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new InviteManuallyFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(InviteManuallyFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.familyandfriends.invitemanually.InviteManuallyFragment.analytics")
  public static void injectAnalytics(InviteManuallyFragment instance, Analytics analytics) {
    // A direct assignment from another class, so the fragment's analytics field cannot be private.
    instance.analytics = analytics;
  }
}
