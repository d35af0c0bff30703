/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the module's key after a non-null check. create always hands out the same single instance.
 */
package com.melmelin.feature.managesubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module method returns null, so a null key never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(ManageSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created only when create first loads this holder class, which the JVM
   * initializes exactly once.
   */
  private static final class InstanceHolder {
    private static final ManageSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
