/*
 * Sets the analytics field on a ManageSubConfirmationFragment that has already been created.
 * injectMembers fetches an Analytics object from the stored provider and passes it to the static
 * injectAnalytics. injectAnalytics assigns the field directly. The fragment is never constructed
 * here.
 */
package com.melmelin.feature.managesubscription.managesubscriber;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageSubConfirmationFragment_MembersInjector implements MembersInjector<ManageSubConfirmationFragment> {
  private final Provider<Analytics> analyticsProvider;

  public ManageSubConfirmationFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ManageSubConfirmationFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new ManageSubConfirmationFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ManageSubConfirmationFragment instance) {
    // The provider is queried again on every injection rather than reusing a stored result.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.managesubscription.managesubscriber.ManageSubConfirmationFragment.analytics")
  public static void injectAnalytics(ManageSubConfirmationFragment instance, Analytics analytics) {
    // This is a direct field write, so the analytics field of ManageSubConfirmationFragment must
    // not be private.
    instance.analytics = analytics;
  }
}
