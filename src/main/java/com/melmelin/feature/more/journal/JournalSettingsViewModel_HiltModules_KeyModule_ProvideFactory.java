/*
 * Supplies the JournalSettingsViewModel key string to Dagger through one shared factory instance.
 * get and provide both return KeyModule.provide's result after Dagger's not-null check.
 */
package com.melmelin.feature.more.journal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JournalSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JournalSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JournalSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read in create, so the shared
   * factory is made lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final JournalSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JournalSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
