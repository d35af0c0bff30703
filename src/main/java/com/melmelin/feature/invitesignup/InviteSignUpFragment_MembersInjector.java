/*
 * Fills the presenter field of an InviteSignUpFragment for Dagger. injectMembers takes one
 * InviteSignUpPresenter from the stored Provider and passes it to the static injectPresenter,
 * which only assigns the field.
 */
package com.melmelin.feature.invitesignup;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class InviteSignUpFragment_MembersInjector implements MembersInjector<InviteSignUpFragment> {
  private final Provider<InviteSignUpPresenter> presenterProvider;

  public InviteSignUpFragment_MembersInjector(Provider<InviteSignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteSignUpFragment> create(
      Provider<InviteSignUpPresenter> presenterProvider) {
    return new InviteSignUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteSignUpFragment instance) {
    // Each call asks the Provider again, so whether fragments share one presenter depends on how
    // that Provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @SuppressWarnings("unchecked")
  @InjectedFieldSignature("com.melmelin.feature.invitesignup.InviteSignUpFragment.presenter")
  public static void injectPresenter(InviteSignUpFragment instance,
      InviteSignUpPresenter presenter) {
    // The field is assigned directly, so presenter cannot be private in the fragment.
    instance.presenter = presenter;
  }
}
