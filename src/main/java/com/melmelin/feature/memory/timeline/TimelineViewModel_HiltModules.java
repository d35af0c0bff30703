/*
 * Registers TimelineViewModel for lookup by class name through two Dagger modules. KeyModule adds
 * the name to a string set, and BindsModule binds the view model into a String-keyed ViewModel map
 * under the same name. The two strings must stay identical for a key to find its map entry.
 */
package com.melmelin.feature.memory.timeline;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimelineViewModel_HiltModules {
  /**
   * The private constructor means only the nested modules are used, never this wrapper.
   */
  private TimelineViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.memory.timeline.TimelineViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.memory.timeline.TimelineViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TimelineViewModel vm);
  }
}
