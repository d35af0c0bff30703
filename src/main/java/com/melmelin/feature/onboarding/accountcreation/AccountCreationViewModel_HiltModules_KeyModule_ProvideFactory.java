/*
 * Exposes KeyModule's AccountCreationViewModel key string as a Factory. It is served through one
 * shared instance that a holder class creates lazily on the first create() call.
 */
package com.melmelin.feature.onboarding.accountcreation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() fails here instead of being handed on to the key set.
    return Preconditions.checkNotNullFromProvides(AccountCreationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
