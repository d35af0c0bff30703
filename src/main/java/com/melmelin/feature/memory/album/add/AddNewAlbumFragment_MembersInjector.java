/*
 * Fills the analytics field of an AddNewAlbumFragment: create or the constructor keeps a
 * Provider<Analytics>, and each injectMembers call fetches one Analytics from it and hands it to
 * injectAnalytics for the assignment.
 */
package com.melmelin.feature.memory.album.add;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewAlbumFragment_MembersInjector implements MembersInjector<AddNewAlbumFragment> {
  private final Provider<Analytics> analyticsProvider;

  public AddNewAlbumFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddNewAlbumFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new AddNewAlbumFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AddNewAlbumFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.memory.album.add.AddNewAlbumFragment.analytics")
  public static void injectAnalytics(AddNewAlbumFragment instance, Analytics analytics) {
    // This is a direct field write, so AddNewAlbumFragment.analytics must stay non-private, and
    // its name must match the InjectedFieldSignature string.
    instance.analytics = analytics;
  }
}
