/*
 * Supplies CategoryPresenter instances to Dagger through the constructor. get() takes a Navigator
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.melmelin.feature.content.category;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public CategoryPresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Every call builds a new presenter and asks the provider for a Navigator again.
    return newInstance(navigatorProvider.get());
  }

  public static CategoryPresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new CategoryPresenter_Factory(navigatorProvider);
  }

  public static CategoryPresenter newInstance(Navigator navigator) {
    return new CategoryPresenter(navigator);
  }
}
