/*
 * Registers SubscriptionBenefitsViewModel with Hilt's ViewModel lookup in two halves. BindsModule
 * puts the ViewModel into a map keyed by its fully qualified class name, and KeyModule adds that
 * same name to a key set. Both strings must match exactly, because Hilt finds the ViewModel
 * through that name in both places.
 */
package com.melmelin.feature.managesubscription.subscriptionbenefits;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionBenefitsViewModel_HiltModules {
  private SubscriptionBenefitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.managesubscription.subscriptionbenefits.SubscriptionBenefitsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionBenefitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds.
      return "com.melmelin.feature.managesubscription.subscriptionbenefits.SubscriptionBenefitsViewModel";
    }
  }
}
