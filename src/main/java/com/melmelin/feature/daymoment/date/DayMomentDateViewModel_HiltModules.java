/*
 * Registers DayMomentDateViewModel for lookup by class name. BindsModule adds it to a map of
 * ViewModel keyed by that name, and KeyModule adds the same string to a key set. Both strings must
 * match exactly, or the keyed lookup misses the binding.
 */
package com.melmelin.feature.daymoment.date;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DayMomentDateViewModel_HiltModules {
  /**
   * Serves only as a holder for the nested modules and is never instantiated.
   */
  private DayMomentDateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares the binding only; no view model is created here.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.daymoment.date.DayMomentDateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DayMomentDateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.daymoment.date.DayMomentDateViewModel";
    }
  }
}
