/*
 * Supplies the PetViewModel key string for the key set: provide passes KeyModule.provide through
 * checkNotNullFromProvides, which throws on null, and get delegates to provide.
 */
package com.melmelin.feature.beanprofiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
