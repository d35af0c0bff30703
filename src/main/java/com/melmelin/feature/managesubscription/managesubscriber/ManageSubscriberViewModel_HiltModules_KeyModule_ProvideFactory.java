/*
 * Wraps KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the module's key string once it passes a non-null check. create returns one shared instance.
 */
package com.melmelin.feature.managesubscription.managesubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageSubscriberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageSubscriberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key never goes
    // further.
    return Preconditions.checkNotNullFromProvides(ManageSubscriberViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The single instance is built the first time create loads this holder class, because the JVM
     * runs class initialization only once.
     */
    private static final ManageSubscriberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageSubscriberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
