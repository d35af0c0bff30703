/*
 * Builds an OnboardingStepButtonDao on each get: the database is taken from its provider at that
 * moment and handed to the module's provide method, whose result must not be null. Nothing is
 * cached here, so whether callers share one DAO depends on the module or on whatever wraps this
 * factory.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of DatabaseModule.provideOnboardingStepButtonDao, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideOnboardingStepButtonDaoFactory implements Factory<com.melmelin.data.database.dao.OnboardingStepButtonDao> {
  // Module instance whose provideOnboardingStepButtonDao creates the DAO.
  private final DatabaseModule module;

  private final Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider;

  public DatabaseModule_ProvideOnboardingStepButtonDaoFactory(DatabaseModule module, Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider) {
    this.module = module;
    this.melmelinDatabaseProvider = melmelinDatabaseProvider;
  }

  @Override
  public com.melmelin.data.database.dao.OnboardingStepButtonDao get() {
    // The provider is asked on every call and never at construction, so the database is only
    // requested once a DAO is needed.
    return provideOnboardingStepButtonDao(module, melmelinDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideOnboardingStepButtonDaoFactory create(DatabaseModule module, Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider) {
    return new DatabaseModule_ProvideOnboardingStepButtonDaoFactory(module, melmelinDatabaseProvider);
  }

  public static com.melmelin.data.database.dao.OnboardingStepButtonDao provideOnboardingStepButtonDao(DatabaseModule instance, com.melmelin.data.database.MelmelinDatabase melmelinDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingStepButtonDao(melmelinDatabase));
  }
}
