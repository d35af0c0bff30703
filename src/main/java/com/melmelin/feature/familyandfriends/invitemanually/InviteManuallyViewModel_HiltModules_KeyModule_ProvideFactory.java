/*
 * Supplies the InviteManuallyViewModel key string as a Dagger factory; get and the static provide
 * both end in KeyModule.provide.
 */
package com.melmelin.feature.familyandfriends.invitemanually;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteManuallyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InviteManuallyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded; sharing works
    // because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(InviteManuallyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InviteManuallyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteManuallyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
