/*
 * Registers PetViewModel with Hilt's view model lookup: BindsModule binds it into the
 * HiltViewModelMap as a ViewModel under its fully qualified name, and KeyModule contributes that
 * name to the HiltViewModelMap.KeySet.
 */
package com.melmelin.feature.beanprofiles;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PetViewModel_HiltModules {
  private PetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey equals the string KeyModule.provide returns; both follow the class's package
     * and name.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.beanprofiles.PetViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.beanprofiles.PetViewModel";
    }
  }
}
