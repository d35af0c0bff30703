/*
 * Supplies the RedeemGiftViewModel key string as a Dagger Factory by calling KeyModule.provide and
 * checking the result for null.
 */
package com.melmelin.feature.gifting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RedeemGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null return, which cannot happen with a string literal.
    return Preconditions.checkNotNullFromProvides(RedeemGiftViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily when create first reads it, and class initialization guarantees a
   * single creation.
   */
  private static final class InstanceHolder {
    private static final RedeemGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
