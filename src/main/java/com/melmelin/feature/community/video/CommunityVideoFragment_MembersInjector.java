/*
 * Fills a CommunityVideoFragment's presenter and videoAdapter fields from two Providers.
 * injectMembers asks each provider for an instance on every call, so whether the fragment gets a
 * shared or a fresh object depends on how each provider is bound. The public static setters assign
 * a single field each, and injectMembers goes through them.
 */
package com.melmelin.feature.community.video;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.feature.community.video.adapter.CommunityVideoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter and video adapter fields of the community video fragment, presenter first.
 */
public final class CommunityVideoFragment_MembersInjector implements MembersInjector<CommunityVideoFragment> {
  private final Provider<CommunityVideoPresenter> presenterProvider;

  private final Provider<CommunityVideoAdapter> videoAdapterProvider;

  public CommunityVideoFragment_MembersInjector(Provider<CommunityVideoPresenter> presenterProvider,
      Provider<CommunityVideoAdapter> videoAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.videoAdapterProvider = videoAdapterProvider;
  }

  public static MembersInjector<CommunityVideoFragment> create(
      Provider<CommunityVideoPresenter> presenterProvider,
      Provider<CommunityVideoAdapter> videoAdapterProvider) {
    return new CommunityVideoFragment_MembersInjector(presenterProvider, videoAdapterProvider);
  }

  @Override
  public void injectMembers(CommunityVideoFragment instance) {
    // The presenter is fetched and set before the adapter is requested, so if the adapter provider
    // throws, the presenter is already in place.
    injectPresenter(instance, presenterProvider.get());
    injectVideoAdapter(instance, videoAdapterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.community.video.CommunityVideoFragment.presenter")
  public static void injectPresenter(CommunityVideoFragment instance,
      CommunityVideoPresenter presenter) {
    // A direct field write, so the fragment's presenter field must be visible from this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melmelin.feature.community.video.CommunityVideoFragment.videoAdapter")
  public static void injectVideoAdapter(CommunityVideoFragment instance,
      CommunityVideoAdapter videoAdapter) {
    instance.videoAdapter = videoAdapter;
  }
}
