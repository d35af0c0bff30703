/*
 * Fills MelmelinStickersFragment.analytics from a Dagger Provider. create wraps the provider in an
 * injector. injectMembers reads the provider and delegates to the static injectAnalytics, which
 * assigns the field directly. For that to compile, the field must not be private.
 */
package com.melmelin.integration.imgly.stickersui;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics field of a MelmelinStickersFragment. A value is fetched from the provider on
 * every injectMembers call.
 */
public final class MelmelinStickersFragment_MembersInjector implements MembersInjector<MelmelinStickersFragment> {
  private final Provider<Analytics> analyticsProvider;

  public MelmelinStickersFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<MelmelinStickersFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new MelmelinStickersFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MelmelinStickersFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Injects `MelmelinStickersFragment.analytics`.
   */
  @InjectedFieldSignature("com.melmelin.integration.imgly.stickersui.MelmelinStickersFragment.analytics")
  public static void injectAnalytics(MelmelinStickersFragment instance, Analytics analytics) {
    // Plain assignment: any earlier value is overwritten, and a null argument is stored as it is.
    instance.analytics = analytics;
  }
}
