/*
 * Registers LastMonthViewModel with Hilt's view model lookup: BindsModule binds it into the
 * HiltViewModelMap as a ViewModel under its fully qualified class name, and KeyModule puts that
 * same name into the HiltViewModelMap.KeySet.
 */
package com.melmelin.feature.activity.lastmonth;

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
public final class LastMonthViewModel_HiltModules {
  private LastMonthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the string KeyModule.provide returns, both being the class's fully
     * qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.activity.lastmonth.LastMonthViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LastMonthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.activity.lastmonth.LastMonthViewModel";
    }
  }
}
