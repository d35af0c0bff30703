/*
 * Exposes the SortMomentViewModel key string from KeyModule through one shared factory, and
 * rejects a null value.
 */
package com.melmelin.feature.daymoment.sort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMomentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SortMomentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the instance lazily, and class initialization builds it once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(SortMomentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SortMomentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SortMomentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
