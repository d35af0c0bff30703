/*
 * Provides TrendingPresenter instances to Dagger. get() draws one Navigator from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.melmelin.feature.content.trending;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendingPresenter_Factory implements Factory<TrendingPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public TrendingPresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TrendingPresenter get() {
    return newInstance(navigatorProvider.get());
  }

  public static TrendingPresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new TrendingPresenter_Factory(navigatorProvider);
  }

  /**
   * This method is static, so callers that already have a Navigator can build a presenter without
   * a provider.
   */
  public static TrendingPresenter newInstance(Navigator navigator) {
    return new TrendingPresenter(navigator);
  }
}
