/*
 * Registers MemoryViewModel with Hilt's ViewModel lookup. BindsModule maps the fully qualified
 * class name to the ViewModel, and KeyModule adds that same name to the key set. The two strings
 * must be identical for Hilt to resolve the ViewModel.
 */
package com.melmelin.feature.memory;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemoryViewModel_HiltModules {
  private MemoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.memory.MemoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MemoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds exactly.
      return "com.melmelin.feature.memory.MemoryViewModel";
    }
  }
}
