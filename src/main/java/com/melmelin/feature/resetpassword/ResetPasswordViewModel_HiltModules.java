/*
 * Registers ResetPasswordViewModel for Hilt's view model lookup, keyed by its fully qualified
 * class name. BindsModule puts the view model into a String-keyed ViewModel map, and KeyModule
 * adds the same string to a key set. The two literals must stay identical, or the map entry and
 * the key set no longer match.
 */
package com.melmelin.feature.resetpassword;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  /**
   * The private constructor means the outer class is only a container for the nested modules and
   * is not instantiated.
   */
  private ResetPasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.resetpassword.ResetPasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.resetpassword.ResetPasswordViewModel";
    }
  }
}
