/*
 * Fills the analytics field of a PetFragment: create wraps an Analytics provider, injectMembers
 * fetches one instance and passes it to the static injectAnalytics, which writes the field
 * directly.
 */
package com.melmelin.feature.beanprofiles;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PetFragment_MembersInjector implements MembersInjector<PetFragment> {
  private final Provider<Analytics> analyticsProvider;

  public PetFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PetFragment> create(Provider<Analytics> analyticsProvider) {
    return new PetFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PetFragment instance) {
    // get() runs per injection, so each fragment receives whatever the provider's scope supplies.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.beanprofiles.PetFragment.analytics")
  public static void injectAnalytics(PetFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
