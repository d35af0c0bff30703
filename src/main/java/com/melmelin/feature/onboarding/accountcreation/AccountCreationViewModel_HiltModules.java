/*
 * Registers AccountCreationViewModel with Hilt's view-model lookup. BindsModule maps the view
 * model under its fully qualified class name, and KeyModule adds the same name to the key set.
 */
package com.melmelin.feature.onboarding.accountcreation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountCreationViewModel_HiltModules {
  private AccountCreationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.onboarding.accountcreation.AccountCreationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AccountCreationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to stay identical to the @StringKey on BindsModule.binds, because lookups pair the set
      // entry with the map entry by this string.
      return "com.melmelin.feature.onboarding.accountcreation.AccountCreationViewModel";
    }
  }
}
