/*
 * Creates FamilyFilterPresenter objects for Dagger. get() draws a Navigator from the stored
 * provider and passes it to newInstance, which invokes the constructor, so each call returns a new
 * presenter.
 */
package com.melmelin.feature.content.familyfilter;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyFilterPresenter_Factory implements Factory<FamilyFilterPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public FamilyFilterPresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FamilyFilterPresenter get() {
    return newInstance(navigatorProvider.get());
  }

  public static FamilyFilterPresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new FamilyFilterPresenter_Factory(navigatorProvider);
  }

  /**
   * Because this method is static, code that already holds a Navigator can build the presenter
   * without a provider.
   */
  public static FamilyFilterPresenter newInstance(Navigator navigator) {
    return new FamilyFilterPresenter(navigator);
  }
}
