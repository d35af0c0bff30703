/*
 * Puts a ForYouPresenter into the presenter field of a ForYouFragment that already exists.
 * injectMembers gets the value from the stored provider and delegates the write to the static
 * injectPresenter.
 */
package com.melmelin.feature.content.foryou;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForYouFragment_MembersInjector implements MembersInjector<ForYouFragment> {
  private final Provider<ForYouPresenter> presenterProvider;

  public ForYouFragment_MembersInjector(Provider<ForYouPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForYouFragment> create(
      Provider<ForYouPresenter> presenterProvider) {
    return new ForYouFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForYouFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified name, and that name matches the
   * assignment below.
   */
  @InjectedFieldSignature("com.melmelin.feature.content.foryou.ForYouFragment.presenter")
  public static void injectPresenter(ForYouFragment instance, ForYouPresenter presenter) {
    instance.presenter = presenter;
  }
}
