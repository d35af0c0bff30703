/*
 * Provides the ViewModel key string from KeyModule as a stateless Dagger Factory. Both get and the
 * static provide go through checkNotNullFromProvides, which throws if KeyModule.provide returns
 * null. Because there is no state, create hands out one shared instance.
 */
package com.melmelin.feature.managesubscription.subscriptionbenefits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionBenefitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionBenefitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscriptionBenefitsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class only when create first reads INSTANCE, which gives lazy,
   * thread-safe creation without locking.
   */
  private static final class InstanceHolder {
    private static final SubscriptionBenefitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionBenefitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
