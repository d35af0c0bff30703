package com.melmelin;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Groups the two modules that register RoutingViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingViewModel_HiltModules {
  private RoutingViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Puts the view model into a ViewModel map keyed by its full class name.
    @Binds
    @IntoMap
    @StringKey("com.melmelin.RoutingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RoutingViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the map key above. Update both if the class moves.
      return "com.melmelin.RoutingViewModel";
    }
  }
}
