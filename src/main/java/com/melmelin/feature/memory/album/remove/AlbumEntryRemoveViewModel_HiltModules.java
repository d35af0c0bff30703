/*
 * Registers AlbumEntryRemoveViewModel for Hilt's view model lookup: BindsModule adds the instance
 * to a ViewModel map under the class's full name, and KeyModule adds that same name to a key set.
 */
package com.melmelin.feature.memory.album.remove;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlbumEntryRemoveViewModel_HiltModules {
  private AlbumEntryRemoveViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule.provide() returns, or the key set and the map
     * disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.memory.album.remove.AlbumEntryRemoveViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AlbumEntryRemoveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.memory.album.remove.AlbumEntryRemoveViewModel";
    }
  }
}
