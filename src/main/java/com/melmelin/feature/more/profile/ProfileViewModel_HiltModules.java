/*
 * Registers ProfileViewModel with Hilt in two halves. BindsModule puts it into the ViewModel map
 * under its fully qualified class name. KeyModule adds that name to the key set.
 */
package com.melmelin.feature.more.profile;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string from KeyModule.provide must match exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.more.profile.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.more.profile.ProfileViewModel";
    }
  }
}
