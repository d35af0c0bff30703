/*
 * Registers CalendarViewModel with Hilt's ViewModel lookup in two halves. BindsModule binds the
 * instance into a ViewModel map under its fully qualified class name. KeyModule contributes that
 * same name to a string key set.
 */
package com.melmelin.feature.memory.calendar;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarViewModel_HiltModules {
  private CalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule.provide returns, or the map entry and the key
     * set entry will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.memory.calendar.CalendarViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CalendarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.memory.calendar.CalendarViewModel";
    }
  }
}
