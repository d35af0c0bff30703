/*
 * Exposes the ShareSeatViewModel key string as a Factory by delegating to KeyModule.provide. The
 * factory carries no state, so one instance is held in a nested holder class. That holder is
 * initialized lazily on the first call to create.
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
public final class ShareSeatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareSeatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A non-null check wraps the result and throws if provide were ever to return null.
    return Preconditions.checkNotNullFromProvides(ShareSeatViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    @SuppressWarnings("nullness:initialization.static.field.uninitialized")
    private static final ShareSeatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareSeatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
