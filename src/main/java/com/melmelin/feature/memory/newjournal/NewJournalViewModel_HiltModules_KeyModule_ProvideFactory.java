/*
 * Exposes KeyModule's class-name string as a Factory. get and the static provide both call
 * KeyModule.provide. One shared instance, built the first time create touches the holder class, is
 * handed out on every create call.
 */
package com.melmelin.feature.memory.newjournal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewJournalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewJournalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(NewJournalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewJournalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewJournalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
