/*
 * Registers NotificationSettingsViewModel with Hilt's view model support in two halves.
 * BindsModule binds the view model into a map of ViewModel bindings keyed by its fully qualified
 * class name. KeyModule adds that same name to a key set.
 */
package com.melmelin.feature.more.journal.notifications;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationSettingsViewModel_HiltModules {
  private NotificationSettingsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string that KeyModule.provide returns; otherwise
     * the map entry and the key set would name different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.more.journal.notifications.NotificationSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.more.journal.notifications.NotificationSettingsViewModel";
    }
  }
}
