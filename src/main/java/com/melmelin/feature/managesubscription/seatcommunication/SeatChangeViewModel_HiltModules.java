/*
 * Registers SeatChangeViewModel with Hilt's view model lookup. BindsModule binds the view model
 * into the map of ViewModel bindings, keyed by its fully qualified class name. KeyModule adds that
 * same name to the key set. Both use the same string, so renaming or moving the class means
 * updating the two places together.
 */
package com.melmelin.feature.managesubscription.seatcommunication;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeatChangeViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules, and its private constructor keeps it from
   * being instantiated.
   */
  private SeatChangeViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.managesubscription.seatcommunication.SeatChangeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SeatChangeViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.managesubscription.seatcommunication.SeatChangeViewModel";
    }
  }
}
