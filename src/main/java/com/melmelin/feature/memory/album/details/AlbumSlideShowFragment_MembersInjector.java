/*
 * Fills the analytics field of an AlbumSlideShowFragment: create or the constructor keeps a
 * Provider<Analytics>, and each injectMembers call fetches one Analytics from it and hands it to
 * injectAnalytics, which does the assignment.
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
public final class AlbumSlideShowFragment_MembersInjector implements MembersInjector<AlbumSlideShowFragment> {
  private final Provider<Analytics> analyticsProvider;

  public AlbumSlideShowFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AlbumSlideShowFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new AlbumSlideShowFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AlbumSlideShowFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.album.details.AlbumSlideShowFragment.analytics")
  public static void injectAnalytics(AlbumSlideShowFragment instance, Analytics analytics) {
    // This is a direct field write, so AlbumSlideShowFragment.analytics must stay non-private, and
    // its name must match the InjectedFieldSignature string above.
    instance.analytics = analytics;
  }
}
