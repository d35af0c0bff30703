/*
 * Fills the analytics field of an AlbumFragment: create or the constructor keeps a
 * Provider<Analytics>, and each injectMembers call takes one Analytics from it and passes it to
 * injectAnalytics, which does the assignment.
 */
package com.melmelin.feature.memory.album;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<Analytics> analyticsProvider;

  public AlbumFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AlbumFragment> create(Provider<Analytics> analyticsProvider) {
    return new AlbumFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.album.AlbumFragment.analytics")
  public static void injectAnalytics(AlbumFragment instance, Analytics analytics) {
    // This is a plain field write, so AlbumFragment.analytics must not be private.
    instance.analytics = analytics;
  }
}
