/*
 * Builds a WelcomePresenter on each get() from whatever Navigator the held provider returns at
 * that moment; newInstance builds one from a Navigator already in hand.
 */
package com.melmelin.feature.welcome;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<Navigator> navigatorProvider;

  public WelcomePresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WelcomePresenter get() {
    return newInstance(navigatorProvider.get());
  }

  public static WelcomePresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new WelcomePresenter_Factory(navigatorProvider);
  }

  public static WelcomePresenter newInstance(Navigator navigator) {
    return new WelcomePresenter(navigator);
  }
}
