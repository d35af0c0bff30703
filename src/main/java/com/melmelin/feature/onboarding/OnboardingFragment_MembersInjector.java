/*
 * Fills the presenter field of an OnboardingFragment for Dagger. injectMembers takes one
 * OnboardingPresenter from the stored Provider and passes it to the static injectPresenter, which
 * only assigns the field.
 */
package com.melmelin.feature.onboarding;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingFragment_MembersInjector(Provider<OnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // Each call asks the Provider again, so whether fragments share one presenter depends on how
    // that Provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @SuppressWarnings("unchecked")
  @InjectedFieldSignature("com.melmelin.feature.onboarding.OnboardingFragment.presenter")
  public static void injectPresenter(OnboardingFragment instance,
      OnboardingPresenter presenter) {
    // The field is assigned directly, so presenter cannot be private in the fragment.
    instance.presenter = presenter;
  }
}
