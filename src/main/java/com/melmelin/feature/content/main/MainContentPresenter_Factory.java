/*
 * Builds a MainContentPresenter for Dagger. get() obtains a Navigator from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.melmelin.feature.content.main;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainContentPresenter_Factory implements Factory<MainContentPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public MainContentPresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainContentPresenter get() {
    // Each invocation yields a separate presenter and performs its own Navigator lookup.
    return newInstance(navigatorProvider.get());
  }

  public static MainContentPresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new MainContentPresenter_Factory(navigatorProvider);
  }

  public static MainContentPresenter newInstance(Navigator navigator) {
    return new MainContentPresenter(navigator);
  }
}
