/*
 * Fills the analytics field of an InviteContactsFragment by taking one Analytics from the stored
 * provider and assigning it through the static injectAnalytics.
 */
package com.melmelin.feature.familyandfriends.invitecontacts;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteContactsFragment_MembersInjector implements MembersInjector<InviteContactsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public InviteContactsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InviteContactsFragment> create(Provider<Analytics> analyticsProvider) {
    return new InviteContactsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(InviteContactsFragment instance) {
    // The provider is read on each call, so injecting the same fragment twice overwrites the field
    // with whatever the provider returns at that time.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.familyandfriends.invitecontacts.InviteContactsFragment.analytics")
  public static void injectAnalytics(InviteContactsFragment instance, Analytics analytics) {
    // The field is written directly, so analytics on the fragment must stay visible to this
    // package and not be private.
    instance.analytics = analytics;
  }
}
