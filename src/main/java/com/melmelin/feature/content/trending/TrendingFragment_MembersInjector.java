/*
 * Sets the presenter field of a TrendingFragment that already exists. injectMembers takes a
 * TrendingPresenter from the stored provider and forwards it to the static injectPresenter, which
 * assigns the field.
 */
package com.melmelin.feature.content.trending;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingFragment_MembersInjector implements MembersInjector<TrendingFragment> {
  private final Provider<TrendingPresenter> presenterProvider;

  public TrendingFragment_MembersInjector(Provider<TrendingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrendingFragment> create(
      Provider<TrendingPresenter> presenterProvider) {
    return new TrendingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrendingFragment instance) {
    // The provider is asked on every call, so a second injection replaces the fragment's existing
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.content.trending.TrendingFragment.presenter")
  public static void injectPresenter(TrendingFragment instance, TrendingPresenter presenter) {
    instance.presenter = presenter;
  }
}
