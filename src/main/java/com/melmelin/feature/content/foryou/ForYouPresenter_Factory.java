/*
 * Produces ForYouPresenter instances for Dagger. get() pulls a Navigator from the stored provider
 * and passes it to newInstance, which calls the presenter's constructor.
 */
package com.melmelin.feature.content.foryou;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForYouPresenter_Factory implements Factory<ForYouPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public ForYouPresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ForYouPresenter get() {
    return newInstance(navigatorProvider.get());
  }

  /**
   * create only wraps the provider, so no Navigator is fetched until get() runs.
   */
  public static ForYouPresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new ForYouPresenter_Factory(navigatorProvider);
  }

  public static ForYouPresenter newInstance(Navigator navigator) {
    return new ForYouPresenter(navigator);
  }
}
