/*
 * Registers ManageSubscriptionViewModel with Hilt's view-model lookup in two parts. KeyModule
 * contributes the class's fully qualified name to the key set. BindsModule maps that identical
 * string to the ManageSubscriptionViewModel instance, typed as a plain ViewModel.
 */
package com.melmelin.feature.managesubscription;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManageSubscriptionViewModel_HiltModules {
  private ManageSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the StringKey in BindsModule below, so that both
      // entries refer to the same view model.
      return "com.melmelin.feature.managesubscription.ManageSubscriptionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.managesubscription.ManageSubscriptionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ManageSubscriptionViewModel vm);
  }
}
