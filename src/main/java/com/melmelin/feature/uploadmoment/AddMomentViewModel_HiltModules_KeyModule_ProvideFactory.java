/*
 * Supplies the AddMomentViewModel key string from KeyModule.provide as a Factory<String>. The
 * factory holds no state, so create always returns one shared instance, and provide fails fast if
 * the module returns null.
 */
package com.melmelin.feature.uploadmoment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddMomentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddMomentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddMomentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creation of INSTANCE until create is first called and relies on class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final AddMomentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMomentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
