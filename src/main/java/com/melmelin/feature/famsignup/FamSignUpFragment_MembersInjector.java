/*
 * Dagger members injector for the family sign-up fragment. It writes a presenter from its provider
 * straight into the fragment's presenter field. The static injectPresenter takes a presenter the
 * caller already holds.
 */
package com.melmelin.feature.famsignup;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FamSignUpFragment_MembersInjector implements MembersInjector<FamSignUpFragment> {
    private final Provider<FamSignUpPresenter> presenterProvider;

    public FamSignUpFragment_MembersInjector(Provider<FamSignUpPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FamSignUpFragment> create(
            Provider<FamSignUpPresenter> presenterProvider) {
        return new FamSignUpFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FamSignUpFragment instance) {
        // The provider is consulted on every injection, so injecting twice may replace the
        // fragment's presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.melmelin.feature.famsignup.FamSignUpFragment.presenter")
  public static void injectPresenter(FamSignUpFragment instance, FamSignUpPresenter presenter) {
        instance.presenter = presenter;
    }
}
