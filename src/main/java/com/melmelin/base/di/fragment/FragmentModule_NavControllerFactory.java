/*
 * Supplies a Navigator by passing a NavigatorImpl from its provider to the module's navController
 * method. Navigator and NavigatorImpl live in this package, so they need no imports.
 */
package com.melmelin.base.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FragmentModule_NavControllerFactory implements Factory<Navigator> {
  private final FragmentModule module;

  private final Provider<NavigatorImpl> navigatorProvider;

  public FragmentModule_NavControllerFactory(FragmentModule module, Provider<NavigatorImpl> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Navigator get() {
    // A new value is requested from the provider on each get. A null from the module method throws
    // NullPointerException.
    return navController(module, navigatorProvider.get());
  }

  public static FragmentModule_NavControllerFactory create(FragmentModule module, Provider<NavigatorImpl> navigatorProvider) {
    return new FragmentModule_NavControllerFactory(module, navigatorProvider);
  }

  public static Navigator navController(FragmentModule instance, NavigatorImpl navigator) {
    return Preconditions.checkNotNullFromProvides(instance.navController(navigator));
  }
}
