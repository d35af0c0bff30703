/*
 * Registers InviteManuallyViewModel with Hilt's view-model lookup: BindsModule puts the instance
 * into a map keyed by the class's full name, and KeyModule adds that same name to a set of known
 * keys.
 */
package com.melmelin.feature.familyandfriends.invitemanually;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InviteManuallyViewModel_HiltModules {
  private InviteManuallyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must equal the one KeyModule returns, or the map entry and the key set
     * disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.familyandfriends.invitemanually.InviteManuallyViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InviteManuallyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.familyandfriends.invitemanually.InviteManuallyViewModel";
    }
  }
}
