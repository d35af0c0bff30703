/*
 * Registers ImageViewerViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class name to the key set, and BindsModule places the view model in the map
 * under the same string, so the two literals have to match exactly.
 */
package com.melmelin.feature.imageviewer;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageViewerViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private ImageViewerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.imageviewer.ImageViewerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A Binds method has no body; Dagger takes ImageViewerViewModel from its existing binding and
     * exposes it as a ViewModel map entry under the string key.
     */
    @Binds
    @IntoMap
    @StringKey(value = "com.melmelin.feature.imageviewer.ImageViewerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ImageViewerViewModel vm);
  }
}
