/*
 * Registers FollowerDetailsViewModel for Hilt's view model lookup through two modules, one putting
 * it into a ViewModel map and one adding its key to a key set.
 */
package com.melmelin.feature.familyandfriends.followerdetails;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FollowerDetailsViewModel_HiltModules {
  private FollowerDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide are the same fully qualified
     * class name, and they must stay identical for the lookup to pair the key with this binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.familyandfriends.followerdetails.FollowerDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FollowerDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.familyandfriends.followerdetails.FollowerDetailsViewModel";
    }
  }
}
