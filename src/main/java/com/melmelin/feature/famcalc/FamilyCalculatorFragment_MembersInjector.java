/*
 * Dagger members injector for the family calculator fragment. injectMembers asks the presenter
 * provider for an instance and assigns it directly to the fragment's presenter field, so that
 * field has to be reachable from this package. The static injectPresenter sets the field from a
 * presenter that is already in hand.
 */
package com.melmelin.feature.famcalc;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FamilyCalculatorFragment_MembersInjector implements MembersInjector<FamilyCalculatorFragment> {
    private final Provider<FamilyCalculatorPresenter> presenterProvider;

    public FamilyCalculatorFragment_MembersInjector(
            Provider<FamilyCalculatorPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FamilyCalculatorFragment> create(
            Provider<FamilyCalculatorPresenter> presenterProvider) {
        return new FamilyCalculatorFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FamilyCalculatorFragment instance) {
        // Each call fetches from the provider; whether that gives a new or a shared presenter
        // depends on how the provider is bound.
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("com.melmelin.feature.famcalc.FamilyCalculatorFragment.presenter")
  public static void injectPresenter(FamilyCalculatorFragment instance,
            FamilyCalculatorPresenter presenter) {
        instance.presenter = presenter;
    }
}
