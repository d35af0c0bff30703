/*
 * Supplies the LastMonthViewModel key string for the key set: provide forwards KeyModule.provide
 * through checkNotNullFromProvides, which throws on null, and get delegates to provide.
 */
package com.melmelin.feature.activity.lastmonth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LastMonthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LastMonthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out a single stateless instance, built when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LastMonthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LastMonthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LastMonthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
