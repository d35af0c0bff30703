/*
 * Registers ActivityFiltersViewModel with Hilt's view model lookup: BindsModule places it in the
 * HiltViewModelMap as a ViewModel keyed by its fully qualified class name, and KeyModule adds the
 * same name to the HiltViewModelMap.KeySet.
 */
package com.melmelin.feature.activity.filters;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityFiltersViewModel_HiltModules {
  private ActivityFiltersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by KeyModule.provide are identical, and both
     * follow the class's package and name.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.activity.filters.ActivityFiltersViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ActivityFiltersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.activity.filters.ActivityFiltersViewModel";
    }
  }
}
