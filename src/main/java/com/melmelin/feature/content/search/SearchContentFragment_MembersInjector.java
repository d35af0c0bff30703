/*
 * Fills the presenter field of a SearchContentFragment that already exists. injectMembers fetches
 * a SearchContentPresenter from the stored provider and passes it to the static injectPresenter,
 * which other code can also call with a presenter it supplies.
 */
package com.melmelin.feature.content.search;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContentFragment_MembersInjector implements MembersInjector<SearchContentFragment> {
  private final Provider<SearchContentPresenter> presenterProvider;

  public SearchContentFragment_MembersInjector(
      Provider<SearchContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchContentFragment> create(
      Provider<SearchContentPresenter> presenterProvider) {
    return new SearchContentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchContentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.content.search.SearchContentFragment.presenter")
  public static void injectPresenter(SearchContentFragment instance,
      SearchContentPresenter presenter) {
    // A plain field write from the same package, so the presenter field must be visible to this
    // package and cannot be private.
    instance.presenter = presenter;
  }
}
