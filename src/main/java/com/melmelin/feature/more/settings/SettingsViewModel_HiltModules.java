/*
 * Registers SettingsViewModel with Hilt's view-model lookup in two halves. BindsModule adds the
 * view model to a map of ViewModel keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of keys.
 */
package com.melmelin.feature.more.settings;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.more.settings.SettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the @StringKey in BindsModule character for character, or the key
      // set and the map entry will not pair up.
      return "com.melmelin.feature.more.settings.SettingsViewModel";
    }
  }
}
