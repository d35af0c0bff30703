/*
 * Supplies the ActivityFiltersViewModel key string for the key set: provide calls
 * KeyModule.provide and rejects a null result through checkNotNullFromProvides, and get simply
 * delegates to it.
 */
package com.melmelin.feature.activity.filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivityFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActivityFiltersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActivityFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
