/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the module's key string after a non-null check. create always returns one shared instance.
 */
package com.melmelin.feature.limits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LimitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key is never
    // handed on.
    return Preconditions.checkNotNullFromProvides(LimitViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is built when create first touches this holder class, because the JVM
   * initializes the class only once.
   */
  private static final class InstanceHolder {
    private static final LimitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LimitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
