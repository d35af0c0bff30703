/*
 * Hands Dagger the rename view model's key string through KeyModule.provide and fails if that
 * returns null. Since the factory is stateless, create returns a single shared instance. A holder
 * class creates that instance on its first use.
 */
package com.melmelin.feature.more.journal.rename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RenameJournalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RenameJournalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RenameJournalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RenameJournalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RenameJournalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
