/*
 * Registers ShareSubscriptionViewModel with Hilt's view model lookup. BindsModule binds the view
 * model into the map of ViewModel bindings, keyed by its fully qualified class name. KeyModule
 * contributes that same name to the key set. The two literals must change together if the class is
 * renamed or moved to another package.
 */
package com.melmelin.feature.managesubscription.sharesubscription;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShareSubscriptionViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules, and its private constructor keeps it from
   * being created.
   */
  private ShareSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.managesubscription.sharesubscription.ShareSubscriptionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ShareSubscriptionViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.managesubscription.sharesubscription.ShareSubscriptionViewModel";
    }
  }
}
