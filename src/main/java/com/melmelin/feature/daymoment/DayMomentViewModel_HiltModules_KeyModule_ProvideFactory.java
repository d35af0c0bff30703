/*
 * Wraps KeyModule.provide as a Factory<String>. provide rejects a null result through
 * Preconditions, and create always returns one shared instance.
 */
package com.melmelin.feature.daymoment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DayMomentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DayMomentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DayMomentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The shared instance is built the first time create reaches this holder, not when the outer
     * class loads.
     */
    private static final DayMomentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayMomentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
