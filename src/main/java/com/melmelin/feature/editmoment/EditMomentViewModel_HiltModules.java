/*
 * Registers EditMomentViewModel with Hilt's ViewModel lookup. BindsModule maps the class's full
 * name to the instance binding, and KeyModule adds the same name to the key set.
 */
package com.melmelin.feature.editmoment;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditMomentViewModel_HiltModules {
  private EditMomentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.editmoment.EditMomentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EditMomentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds character for character, so renaming or
      // moving the ViewModel class means updating both strings.
      return "com.melmelin.feature.editmoment.EditMomentViewModel";
    }
  }
}
