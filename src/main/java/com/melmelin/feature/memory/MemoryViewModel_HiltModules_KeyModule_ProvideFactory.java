/*
 * Provides the MemoryViewModel key string as a stateless Dagger Factory. get and provide both run
 * KeyModule.provide through checkNotNullFromProvides, which throws on null. create always returns
 * the one shared instance held by the lazily initialized nested holder.
 */
package com.melmelin.feature.memory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MemoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MemoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
