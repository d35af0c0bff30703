/*
 * Fills the presenter field of a FamilyFilterFragment that already exists. injectMembers takes a
 * FamilyFilterPresenter from the stored provider and hands it to the static injectPresenter, which
 * assigns the field directly.
 */
package com.melmelin.feature.content.familyfilter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyFilterFragment_MembersInjector implements MembersInjector<FamilyFilterFragment> {
  private final Provider<FamilyFilterPresenter> presenterProvider;

  public FamilyFilterFragment_MembersInjector(Provider<FamilyFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FamilyFilterFragment> create(
      Provider<FamilyFilterPresenter> presenterProvider) {
    return new FamilyFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FamilyFilterFragment instance) {
    // The provider is queried on each call, so injecting the same fragment twice replaces its
    // presenter with the provider's newer result.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.content.familyfilter.FamilyFilterFragment.presenter")
  public static void injectPresenter(FamilyFilterFragment instance,
      FamilyFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
