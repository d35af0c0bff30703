/*
 * Fills the presenter field of a SplashFragment that already exists, so the fragment receives its
 * SplashPresenter instead of building it. injectMembers asks the provider for a presenter on each
 * call and passes it to injectPresenter, which writes the field.
 */
package com.melmelin.feature.splash;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashFragment_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.splash.SplashFragment.presenter")
  public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
    // This is a direct field write, so the presenter field must not be private and must be
    // reachable from this package.
    instance.presenter = presenter;
  }
}
