/*
 * Fills a WelcomeFragment's presenter and adapter fields from two Providers held since
 * construction. injectMembers pulls one value from each provider per call and passes it to the
 * static setters, which callers can also use directly with values they already hold.
 */
package com.melmelin.feature.welcome;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.feature.welcome.adapter.WelcomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<WelcomePresenter> presenterProvider;

  private final Provider<WelcomeAdapter> welcomeAdapterProvider;

  public WelcomeFragment_MembersInjector(Provider<WelcomePresenter> presenterProvider,
      Provider<WelcomeAdapter> welcomeAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.welcomeAdapterProvider = welcomeAdapterProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<WelcomePresenter> presenterProvider,
      Provider<WelcomeAdapter> welcomeAdapterProvider) {
    return new WelcomeFragment_MembersInjector(presenterProvider, welcomeAdapterProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Each call asks the providers again, so whether fragments share a presenter depends on how
    // the provider scopes its values.
    injectPresenter(instance, presenterProvider.get());
    injectWelcomeAdapter(instance, welcomeAdapterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.welcome.WelcomeFragment.presenter")
  public static void injectPresenter(WelcomeFragment instance, WelcomePresenter presenter) {
    // Assigns the field directly, so it must not be private to WelcomeFragment.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.melmelin.feature.welcome.WelcomeFragment.welcomeAdapter")
  public static void injectWelcomeAdapter(WelcomeFragment instance, WelcomeAdapter welcomeAdapter) {
    instance.welcomeAdapter = welcomeAdapter;
  }
}
