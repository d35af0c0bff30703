/*
 * Fills the analytics field of MemoryFragment. injectMembers reads an Analytics from the stored
 * provider and passes it to the static injectAnalytics, which assigns the field directly, so that
 * field must stay non-private and visible within this package.
 */
package com.melmelin.feature.memory;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoryFragment_MembersInjector implements MembersInjector<MemoryFragment> {
  private final Provider<Analytics> analyticsProvider;

  public MemoryFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MemoryFragment> create(Provider<Analytics> analyticsProvider) {
    return new MemoryFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MemoryFragment instance) {
    // The provider is read on every injection, and no value is held by this injector.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.MemoryFragment.analytics")
  public static void injectAnalytics(MemoryFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
