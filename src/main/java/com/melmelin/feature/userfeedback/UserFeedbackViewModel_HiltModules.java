package com.melmelin.feature.userfeedback;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register {@link UserFeedbackViewModel} under its class name, both in the
 * view model key set ({@link KeyModule}) and in the view model binding map ({@link BindsModule}).
 */
public final class UserFeedbackViewModel_HiltModules {
  private UserFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this map key identical to the string returned by KeyModule.provide, because both
     * entries register the same view model under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.userfeedback.UserFeedbackViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Same key as the @StringKey on BindsModule.binds; the two must change together.
      return "com.melmelin.feature.userfeedback.UserFeedbackViewModel";
    }
  }
}
