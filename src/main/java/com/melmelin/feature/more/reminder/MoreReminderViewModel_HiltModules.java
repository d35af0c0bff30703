/*
 * Registers MoreReminderViewModel with Hilt in two halves. BindsModule maps the view model into
 * the ViewModel map under its fully qualified class name. KeyModule adds that same name to the key
 * set.
 */
package com.melmelin.feature.more.reminder;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreReminderViewModel_HiltModules {
  private MoreReminderViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * If this key and KeyModule.provide's string ever differ, the map entry and the key set would
     * refer to different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.more.reminder.MoreReminderViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MoreReminderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.more.reminder.MoreReminderViewModel";
    }
  }
}
