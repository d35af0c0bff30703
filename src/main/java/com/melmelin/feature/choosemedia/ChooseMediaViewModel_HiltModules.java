/*
 * Registers ChooseMediaViewModel with Hilt's view model lookup. KeyModule adds its class name to
 * the key set, and BindsModule maps that same name to the view model, exposed as a ViewModel.
 */
package com.melmelin.feature.choosemedia;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseMediaViewModel_HiltModules {
  private ChooseMediaViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay equal to the StringKey in BindsModule below, so change both together.
      return "com.melmelin.feature.choosemedia.ChooseMediaViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.choosemedia.ChooseMediaViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseMediaViewModel vm);
  }
}
