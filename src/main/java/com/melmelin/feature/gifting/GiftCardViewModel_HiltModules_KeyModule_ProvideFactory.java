/*
 * Supplies the GiftCardViewModel key string as a Dagger Factory, delegating to KeyModule.provide
 * and checking the result for null.
 */
package com.melmelin.feature.gifting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, which a string literal cannot
    // do.
    return Preconditions.checkNotNullFromProvides(GiftCardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it, and class
   * initialization runs that creation only once.
   */
  private static final class InstanceHolder {
    private static final GiftCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
