/*
 * Fills two fields of a CommunityMainFragment, its presenter and its adapter, each from its own
 * Provider. injectMembers resolves the presenter first and then the adapter, calling get() once on
 * each provider per call. It hands both values to the static setters, which assign the fields
 * directly and can also be called on their own.
 */
package com.melmelin.feature.community.main;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.feature.community.main.adapter.CommunityMainAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityMainFragment_MembersInjector implements MembersInjector<CommunityMainFragment> {
  private final Provider<CommunityMainPresenter> presenterProvider;

  /**
   * Provider for the CommunityMainAdapter that is written into the fragment field named
   * topicMainAdapter.
   */
  private final Provider<CommunityMainAdapter> topicMainAdapterProvider;

  public CommunityMainFragment_MembersInjector(Provider<CommunityMainPresenter> presenterProvider,
      Provider<CommunityMainAdapter> topicMainAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.topicMainAdapterProvider = topicMainAdapterProvider;
  }

  public static MembersInjector<CommunityMainFragment> create(
      Provider<CommunityMainPresenter> presenterProvider,
      Provider<CommunityMainAdapter> topicMainAdapterProvider) {
    return new CommunityMainFragment_MembersInjector(presenterProvider, topicMainAdapterProvider);
  }

  @Override
  public void injectMembers(CommunityMainFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Runs after the presenter is set. Neither setter reads the other field, so this order only
    // decides when each provider is queried.
    injectTopicMainAdapter(instance, topicMainAdapterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.community.main.CommunityMainFragment.presenter")
  public static void injectPresenter(CommunityMainFragment instance,
      CommunityMainPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melmelin.feature.community.main.CommunityMainFragment.topicMainAdapter")
  public static void injectTopicMainAdapter(CommunityMainFragment instance,
      CommunityMainAdapter topicMainAdapter) {
    instance.topicMainAdapter = topicMainAdapter;
  }
}
