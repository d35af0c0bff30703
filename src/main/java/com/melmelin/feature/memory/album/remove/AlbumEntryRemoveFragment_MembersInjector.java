/*
 * Sets the analytics field of an AlbumEntryRemoveFragment: injectMembers takes an Analytics value
 * from the stored Provider and passes it to the static injectAnalytics, which performs the write.
 */
package com.melmelin.feature.memory.album.remove;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumEntryRemoveFragment_MembersInjector implements MembersInjector<AlbumEntryRemoveFragment> {
  private final Provider<Analytics> analyticsProvider;

  public AlbumEntryRemoveFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AlbumEntryRemoveFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new AlbumEntryRemoveFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AlbumEntryRemoveFragment instance) {
    // The provider is asked again on every call, so whether fragments share one Analytics depends
    // on that provider's scope.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.album.remove.AlbumEntryRemoveFragment.analytics")
  public static void injectAnalytics(AlbumEntryRemoveFragment instance, Analytics analytics) {
    // A direct field write, so the field must be visible from this package; no null check is made.
    instance.analytics = analytics;
  }
}
