/*
 * Registers DebugUserViewModel with Hilt's view-model map. KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule binds DebugUserViewModel as a ViewModel under the
 * same string in the map.
 */
package com.melmelin.feature.more.debug.debuguser;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DebugUserViewModel_HiltModules {
  private DebugUserViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The returned text equals the StringKey on binds below, which pairs this key-set entry with
      // that map entry.
      return "com.melmelin.feature.more.debug.debuguser.DebugUserViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.more.debug.debuguser.DebugUserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DebugUserViewModel vm);
  }
}
