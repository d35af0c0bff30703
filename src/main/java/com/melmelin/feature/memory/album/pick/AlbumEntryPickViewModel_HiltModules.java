/*
 * Registers AlbumEntryPickViewModel for Hilt's view model lookup: BindsModule puts the instance
 * into a ViewModel map keyed by the class's full name, and KeyModule adds the same name to a key
 * set.
 */
package com.melmelin.feature.memory.album.pick;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlbumEntryPickViewModel_HiltModules {
  private AlbumEntryPickViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide() returns, or the map and key set no longer
     * line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.memory.album.pick.AlbumEntryPickViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AlbumEntryPickViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.memory.album.pick.AlbumEntryPickViewModel";
    }
  }
}
