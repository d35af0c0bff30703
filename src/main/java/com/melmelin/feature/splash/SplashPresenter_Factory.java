/*
 * Builds SplashPresenter objects for Dagger from a navigator and a SharedPreferences. The factory
 * keeps only the two providers. get reads both providers on every call and hands them to
 * newInstance, which calls the presenter constructor, so each get returns a new presenter.
 */
package com.melmelin.feature.splash;

import android.content.SharedPreferences;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * The preferences are resolved only inside get, so nothing is requested when the factory itself
   * is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SplashPresenter get() {
    // The navigator is read before the preferences, in the same order as the newInstance
    // parameters.
    return newInstance(navigatorProvider.get(), sharedPreferencesProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashPresenter_Factory(navigatorProvider, sharedPreferencesProvider);
  }

  public static SplashPresenter newInstance(Navigator navigator,
      SharedPreferences sharedPreferences) {
    return new SplashPresenter(navigator, sharedPreferences);
  }
}
