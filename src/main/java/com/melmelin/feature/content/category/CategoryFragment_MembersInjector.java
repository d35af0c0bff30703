/*
 * Fills the presenter field of a CategoryFragment that already exists. injectMembers asks the
 * stored provider for a CategoryPresenter and passes it to the static injectPresenter, which
 * writes the field.
 */
package com.melmelin.feature.content.category;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.content.category.CategoryFragment.presenter")
  public static void injectPresenter(CategoryFragment instance, CategoryPresenter presenter) {
    // This class writes the field directly from the same package, so presenter cannot be private.
    instance.presenter = presenter;
  }
}
