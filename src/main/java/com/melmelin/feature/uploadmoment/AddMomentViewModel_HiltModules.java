/*
 * Registers AddMomentViewModel for Hilt's view model lookup, keyed by its fully qualified class
 * name. BindsModule places the view model in a String-keyed ViewModel map, and KeyModule adds the
 * same string to the key set. The two literals must stay identical, or the lookup cannot pair the
 * key with its binding.
 */
package com.melmelin.feature.uploadmoment;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddMomentViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a container for the nested modules only.
   */
  private AddMomentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.uploadmoment.AddMomentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddMomentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.uploadmoment.AddMomentViewModel";
    }
  }
}
