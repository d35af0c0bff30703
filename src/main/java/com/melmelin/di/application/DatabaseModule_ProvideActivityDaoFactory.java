/*
 * Hands out the ActivityDao by fetching the MelmelinDatabase from the held provider and asking the
 * module's provideActivityDao for the DAO of that database, with a null check on the result.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of DatabaseModule.provideActivityDao, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideActivityDaoFactory implements Factory<com.melmelin.data.database.dao.ActivityDao> {
  private final DatabaseModule module;

  // Whether every DAO shares one database depends on this provider; the factory itself stores no
  // database.
  private final Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider;

  public DatabaseModule_ProvideActivityDaoFactory(DatabaseModule module, Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider) {
    this.module = module;
    this.melmelinDatabaseProvider = melmelinDatabaseProvider;
  }

  @Override
  public com.melmelin.data.database.dao.ActivityDao get() {
    // The database is requested on every call, so each get() reruns provideActivityDao and nothing
    // is cached here.
    return provideActivityDao(module, melmelinDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideActivityDaoFactory create(DatabaseModule module, Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider) {
    return new DatabaseModule_ProvideActivityDaoFactory(module, melmelinDatabaseProvider);
  }

  public static com.melmelin.data.database.dao.ActivityDao provideActivityDao(DatabaseModule instance, com.melmelin.data.database.MelmelinDatabase melmelinDatabase) {
    // A null DAO from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityDao(melmelinDatabase));
  }
}
