/*
 * Supplies the ChildViewModel key string for the key set: provide wraps KeyModule.provide in
 * checkNotNullFromProvides, which throws on a null result, and get delegates to provide.
 */
package com.melmelin.feature.beanprofiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChildViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChildViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChildViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChildViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
