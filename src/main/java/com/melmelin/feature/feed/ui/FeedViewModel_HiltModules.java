/*
 * Registers FeedViewModel with Hilt's view-model lookup: BindsModule maps the class's full name to
 * the instance, typed as ViewModel, and KeyModule adds the same name to the key set.
 */
package com.melmelin.feature.feed.ui;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeedViewModel_HiltModules {
  private FeedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key and the string KeyModule returns identical when renaming or moving the class.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.feed.ui.FeedViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.feed.ui.FeedViewModel";
    }
  }
}
