/*
 * Registers RenameJournalViewModel with Hilt in two halves. BindsModule maps the view model into
 * the ViewModel map under its fully qualified class name. KeyModule contributes the same name to
 * the key set.
 */
package com.melmelin.feature.more.journal.rename;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RenameJournalViewModel_HiltModules {
  private RenameJournalViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to KeyModule.provide's string so that the map entry and the key set
     * agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.melmelin.feature.more.journal.rename.RenameJournalViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RenameJournalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.melmelin.feature.more.journal.rename.RenameJournalViewModel";
    }
  }
}
