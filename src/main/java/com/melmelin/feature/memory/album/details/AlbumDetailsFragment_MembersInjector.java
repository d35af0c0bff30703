/*
 * Fills the analytics field of an AlbumDetailsFragment: create or the constructor keeps a
 * Provider<Analytics>, and each injectMembers call fetches one Analytics from it and hands it to
 * injectAnalytics for the assignment.
 */
package com.melmelin.feature.memory.album.details;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbumDetailsFragment_MembersInjector implements MembersInjector<AlbumDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public AlbumDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AlbumDetailsFragment> create(Provider<Analytics> analyticsProvider) {
    return new AlbumDetailsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AlbumDetailsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.album.details.AlbumDetailsFragment.analytics")
  public static void injectAnalytics(AlbumDetailsFragment instance, Analytics analytics) {
    // This is a direct field write, so AlbumDetailsFragment.analytics must stay non-private, and
    // its name must match the InjectedFieldSignature string.
    instance.analytics = analytics;
  }
}
