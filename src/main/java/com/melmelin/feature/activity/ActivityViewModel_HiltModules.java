/*
 * Registers ActivityViewModel with Hilt's view model lookup: BindsModule binds the class into the
 * HiltViewModelMap as a ViewModel under its fully qualified name, and KeyModule contributes that
 * same name to the HiltViewModelMap.KeySet.
 */
package com.melmelin.feature.activity;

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
public final class ActivityViewModel_HiltModules {
  private ActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.activity.ActivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.activity.ActivityViewModel";
    }
  }
}
