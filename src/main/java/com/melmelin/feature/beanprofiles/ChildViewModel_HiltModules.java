/*
 * Registers ChildViewModel with Hilt's view model lookup: BindsModule binds it into the
 * HiltViewModelMap as a ViewModel keyed by its fully qualified name, and KeyModule adds that name
 * to the HiltViewModelMap.KeySet.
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
public final class ChildViewModel_HiltModules {
  private ChildViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey and the string KeyModule.provide returns are the same fully qualified class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.beanprofiles.ChildViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChildViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.beanprofiles.ChildViewModel";
    }
  }
}
