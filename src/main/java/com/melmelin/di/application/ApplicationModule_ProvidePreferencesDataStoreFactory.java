/*
 * Supplies the preferences DataStore by taking a Context from the held provider and passing it to
 * the module's providePreferencesDataStore, rejecting a null result.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.providePreferencesDataStore, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvidePreferencesDataStoreFactory implements Factory<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> {
  private final ApplicationModule module;

  // Only read inside get(), so constructing the factory does not touch the Context binding.
  private final Provider<android.content.Context> contextProvider;

  public ApplicationModule_ProvidePreferencesDataStoreFactory(ApplicationModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> get() {
    // Nothing is remembered between calls, so each get() runs the module method again; if that
    // method makes a new DataStore each time, callers receive separate instances.
    return providePreferencesDataStore(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesDataStoreFactory create(ApplicationModule module, Provider<android.content.Context> contextProvider) {
    return new ApplicationModule_ProvidePreferencesDataStoreFactory(module, contextProvider);
  }

  public static androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> providePreferencesDataStore(ApplicationModule instance, android.content.Context context) {
    // A null from the module method ends in a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(context));
  }
}
