/*
 * Registers FeedOptionViewModel with Hilt's view-model lookup by binding it into a map under its
 * full class name and adding the same name to the key set.
 */
package com.melmelin.feature.feed.ui;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedOptionViewModel_HiltModules {
  private FeedOptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string KeyModule returns exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.feed.ui.FeedOptionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FeedOptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Returned as a constant, so every call yields the same key.
      return "com.melmelin.feature.feed.ui.FeedOptionViewModel";
    }
  }
}
