/*
 * Exposes the DayMomentSingleViewModel key string from KeyModule through one shared factory
 * instance, and rejects a null value.
 */
package com.melmelin.feature.daymoment.single;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DayMomentSingleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DayMomentSingleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers building the instance until first use, and class initialization
    // ensures only one is made.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(DayMomentSingleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DayMomentSingleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayMomentSingleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
