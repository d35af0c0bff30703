/*
 * Supplies the SeatChangeViewModel key string through the Factory interface by delegating to
 * KeyModule.provide. The factory holds no state, so a single instance lives in a nested holder
 * class. That holder is initialized the first time create is called.
 */
package com.melmelin.feature.managesubscription.seatcommunication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SeatChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeatChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call to create returns the same shared object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The result goes through a non-null check, which throws if provide ever returns null.
    return Preconditions.checkNotNullFromProvides(SeatChangeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    @SuppressWarnings("nullness:initialization.static.field.uninitialized")
    private static final SeatChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeatChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
