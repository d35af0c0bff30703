/*
 * Sets the presenter field of an AddChildFragment from a Provider of AddChildPresenter.
 * injectMembers fetches one presenter per call and delegates to injectPresenter, which assigns the
 * field and can also be used on its own.
 */
package com.melmelin.feature.addchild;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddChildFragment_MembersInjector implements MembersInjector<AddChildFragment> {
  private final Provider<AddChildPresenter> presenterProvider;

  public AddChildFragment_MembersInjector(Provider<AddChildPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddChildFragment> create(
      Provider<AddChildPresenter> presenterProvider) {
    return new AddChildFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddChildFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.addchild.AddChildFragment.presenter")
  public static void injectPresenter(AddChildFragment instance, AddChildPresenter presenter) {
    // Writes the field directly, so the field cannot be private for this assignment to compile.
    instance.presenter = presenter;
  }
}
