/*
 * Creates SearchContentPresenter objects for Dagger. get() takes one Navigator from the stored
 * provider and hands it to newInstance, which invokes the presenter's constructor.
 */
package com.melmelin.feature.content.search;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchContentPresenter_Factory implements Factory<SearchContentPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public SearchContentPresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SearchContentPresenter get() {
    // The provider is consulted on each call, so every returned presenter gets whatever Navigator
    // the provider gives at that moment.
    return newInstance(navigatorProvider.get());
  }

  public static SearchContentPresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new SearchContentPresenter_Factory(navigatorProvider);
  }

  public static SearchContentPresenter newInstance(Navigator navigator) {
    return new SearchContentPresenter(navigator);
  }
}
