/*
 * Builds OnboardingPresenter objects for Dagger from a single Navigator provider. get() resolves
 * the provider and passes the navigator to newInstance, which calls the constructor.
 */
package com.melmelin.feature.onboarding;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public OnboardingPresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Every call reads the provider and builds a new presenter, so any sharing has to come from
    // whatever holds this factory.
    return newInstance(navigatorProvider.get());
  }

  public static OnboardingPresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new OnboardingPresenter_Factory(navigatorProvider);
  }

  public static OnboardingPresenter newInstance(Navigator navigator) {
    return new OnboardingPresenter(navigator);
  }
}
