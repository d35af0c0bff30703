/*
 * Supplies the presenter field of a MainContentFragment that already exists. injectMembers asks
 * the stored provider for a MainContentPresenter and passes it to the static injectPresenter for a
 * direct write.
 */
package com.melmelin.feature.content.main;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainContentFragment_MembersInjector implements MembersInjector<MainContentFragment> {
  private final Provider<MainContentPresenter> presenterProvider;

  public MainContentFragment_MembersInjector(Provider<MainContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainContentFragment> create(
      Provider<MainContentPresenter> presenterProvider) {
    return new MainContentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainContentFragment instance) {
    // A fresh provider lookup happens on every call, and repeated injection overwrites whatever
    // presenter the fragment held before.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.content.main.MainContentFragment.presenter")
  public static void injectPresenter(MainContentFragment instance, MainContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
