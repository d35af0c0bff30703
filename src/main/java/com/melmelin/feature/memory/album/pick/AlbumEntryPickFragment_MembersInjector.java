/*
 * Sets the analytics field of an AlbumEntryPickFragment: injectMembers fetches an Analytics value
 * from the stored Provider and passes it to the static injectAnalytics, which writes the field.
 */
package com.melmelin.feature.memory.album.pick;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumEntryPickFragment_MembersInjector implements MembersInjector<AlbumEntryPickFragment> {
  private final Provider<Analytics> analyticsProvider;

  public AlbumEntryPickFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AlbumEntryPickFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new AlbumEntryPickFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AlbumEntryPickFragment instance) {
    // The provider is asked on each call, so sharing of one Analytics across fragments depends on
    // that provider's scope.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.album.pick.AlbumEntryPickFragment.analytics")
  public static void injectAnalytics(AlbumEntryPickFragment instance, Analytics analytics) {
    // A direct field write, so the field must be visible from this package; no null check is made.
    instance.analytics = analytics;
  }
}
