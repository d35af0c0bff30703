/*
 * Registers GiftCardViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * adds the class name to the key set, and BindsModule puts the view model into the map under the
 * same string, so the two literals must stay identical.
 */
package com.melmelin.feature.gifting;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GiftCardViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules and cannot be
   * instantiated.
   */
  private GiftCardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.gifting.GiftCardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: Dagger takes GiftCardViewModel from its existing binding and exposes it
     * as a ViewModel map entry.
     */
    @Binds
    @IntoMap
    @StringKey(value = "com.melmelin.feature.gifting.GiftCardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GiftCardViewModel vm);
  }
}
