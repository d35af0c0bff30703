/*
 * Registers ManageSubscriberViewModel with Hilt's view-model lookup in two parts. KeyModule puts
 * the class's fully qualified name into the key set. BindsModule maps that same string to the
 * ManageSubscriberViewModel instance, exposed as a ViewModel.
 */
package com.melmelin.feature.managesubscription.managesubscriber;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManageSubscriberViewModel_HiltModules {
  private ManageSubscriberViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This key must stay identical to the StringKey in BindsModule, so that the key-set entry
      // and the map entry name the same view model.
      return "com.melmelin.feature.managesubscription.managesubscriber.ManageSubscriberViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.managesubscription.managesubscriber.ManageSubscriberViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ManageSubscriberViewModel vm);
  }
}
