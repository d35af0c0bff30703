/*
 * Fills the presenter and entriesAdapter fields of a CommunityFragment from two providers.
 * InjectMembers pulls one value from each provider per call, presenter first and adapter second,
 * and hands each to a static setter that writes the field directly. Those setters can also be
 * called alone to set a single field, while the constructor and create only store the providers.
 */
package com.melmelin.feature.community.topic;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.feature.community.topic.adapter.CommunityEntryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityFragment_MembersInjector implements MembersInjector<CommunityFragment> {
  private final Provider<CommunityPresenter> presenterProvider;

  private final Provider<CommunityEntryAdapter> entriesAdapterProvider;

  public CommunityFragment_MembersInjector(Provider<CommunityPresenter> presenterProvider,
      Provider<CommunityEntryAdapter> entriesAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.entriesAdapterProvider = entriesAdapterProvider;
  }

  public static MembersInjector<CommunityFragment> create(
      Provider<CommunityPresenter> presenterProvider,
      Provider<CommunityEntryAdapter> entriesAdapterProvider) {
    return new CommunityFragment_MembersInjector(presenterProvider, entriesAdapterProvider);
  }

  @Override
  public void injectMembers(CommunityFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectEntriesAdapter(instance, entriesAdapterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.community.topic.CommunityFragment.presenter")
  public static void injectPresenter(CommunityFragment instance, CommunityPresenter presenter) {
    // A direct field write needs CommunityFragment.presenter to be visible within this package,
    // and the field stays unset until injection runs.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melmelin.feature.community.topic.CommunityFragment.entriesAdapter")
  public static void injectEntriesAdapter(CommunityFragment instance,
      CommunityEntryAdapter entriesAdapter) {
    // Overwrites any adapter already in the field, so injecting the same fragment twice replaces
    // it with a new provider result.
    instance.entriesAdapter = entriesAdapter;
  }
}
