/*
 * Registers AddNewAlbumViewModel for Hilt view model lookup: BindsModule maps its class-name key
 * to the instance, and KeyModule adds that key to a set of known names.
 */
package com.melmelin.feature.memory.album.add;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("deprecation")
public final class AddNewAlbumViewModel_HiltModules {
  private AddNewAlbumViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.memory.album.add.AddNewAlbumViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddNewAlbumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // This must equal the StringKey on binds, so that the set entry and the map entry name the
      // same view model.
      return "com.melmelin.feature.memory.album.add.AddNewAlbumViewModel";
    }
  }
}
