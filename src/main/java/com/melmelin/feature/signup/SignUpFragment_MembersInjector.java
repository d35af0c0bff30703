/*
 * Fills the presenter field of a SignUpFragment that already exists, so the fragment receives its
 * SignUpPresenter instead of building it. injectMembers asks the provider for a presenter on each
 * call and passes it to injectPresenter, which writes the field.
 */
package com.melmelin.feature.signup;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpPresenter> presenterProvider) {
    return new SignUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.signup.SignUpFragment.presenter")
  public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
    // This is a direct field write, so the presenter field must not be private and must be
    // reachable from this package.
    instance.presenter = presenter;
  }
}
