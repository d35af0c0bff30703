/*
 * Supplies the SubscriptionSharedViewModel key string as a stateless Dagger Factory. get and the
 * static provide both pass KeyModule's result through checkNotNullFromProvides, which throws if
 * the result is null. create returns one shared instance held in a nested holder class.
 */
package com.melmelin.feature.managesubscription.subscriptionshared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on first access, so the single instance is created lazily
   * and without locking.
   */
  private static final class InstanceHolder {
    private static final SubscriptionSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
