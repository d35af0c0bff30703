/*
 * Sets the analytics field of an AlbumOptionMenuFragment: injectMembers asks the stored Provider
 * for an Analytics value and hands it to the static injectAnalytics, which does the write.
 */
package com.melmelin.feature.memory.album.details.optionmenu;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumOptionMenuFragment_MembersInjector implements MembersInjector<AlbumOptionMenuFragment> {
  private final Provider<Analytics> analyticsProvider;

  public AlbumOptionMenuFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AlbumOptionMenuFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new AlbumOptionMenuFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AlbumOptionMenuFragment instance) {
    // The provider is asked again on every call, so whether fragments share one Analytics depends
    // on how that provider is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.album.details.optionmenu.AlbumOptionMenuFragment.analytics")
  public static void injectAnalytics(AlbumOptionMenuFragment instance, Analytics analytics) {
    // A direct field write, so the field must be visible from this package; no null check is made.
    instance.analytics = analytics;
  }
}
