/*
 * Fills the presenter field of an AcceptInviteFragment from a Provider. injectMembers asks the
 * provider for a presenter on each call and hands it to injectPresenter, which can also be called
 * on its own.
 */
package com.melmelin.feature.acceptinvite;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptInviteFragment_MembersInjector implements MembersInjector<AcceptInviteFragment> {
  private final Provider<AcceptInvitePresenter> presenterProvider;

  public AcceptInviteFragment_MembersInjector(Provider<AcceptInvitePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AcceptInviteFragment> create(
      Provider<AcceptInvitePresenter> presenterProvider) {
    return new AcceptInviteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AcceptInviteFragment instance) {
    // A new get() runs on every injection, so whether fragments share one presenter depends on how
    // the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.acceptinvite.AcceptInviteFragment.presenter")
  public static void injectPresenter(AcceptInviteFragment instance,
      AcceptInvitePresenter presenter) {
    instance.presenter = presenter;
  }
}
