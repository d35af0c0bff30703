/*
 * Supplies the DebugUserViewModel key string to Dagger through one shared factory instance. get
 * and provide both return KeyModule.provide's result after Dagger's not-null check.
 */
package com.melmelin.feature.more.debug.debuguser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DebugUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DebugUserViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read in create, so the shared
   * factory is made lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DebugUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
