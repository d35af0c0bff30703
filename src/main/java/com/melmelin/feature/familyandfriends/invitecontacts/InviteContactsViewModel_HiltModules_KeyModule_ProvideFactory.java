/*
 * Exposes the key string from KeyModule.provide as a Dagger factory, where get, the static provide
 * and the single shared instance all return that one value.
 */
package com.melmelin.feature.familyandfriends.invitecontacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InviteContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(InviteContactsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialised only when create() first reads INSTANCE, which gives one
   * shared factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final InviteContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
