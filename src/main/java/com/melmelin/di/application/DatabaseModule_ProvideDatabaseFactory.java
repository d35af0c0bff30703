/*
 * Builds the MelmelinDatabase by fetching a Context and a Serializer from the two held providers
 * and passing both to the module's provideDatabase; the DAO factories in this package take their
 * database from a provider of this type.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of DatabaseModule.provideDatabase, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<com.melmelin.data.database.MelmelinDatabase> {
  private final DatabaseModule module;

  private final Provider<android.content.Context> contextProvider;

  // Like the Context provider, read only when get() runs, so neither dependency is resolved at
  // construction.
  private final Provider<com.melmelin.data.network.serializer.Serializer> serializerProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider<android.content.Context> contextProvider, Provider<com.melmelin.data.network.serializer.Serializer> serializerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public com.melmelin.data.database.MelmelinDatabase get() {
    // Java evaluates the arguments left to right, so the Context is requested before the
    // Serializer; if the Context lookup throws, the Serializer is never asked for.
    return provideDatabase(module, contextProvider.get(), serializerProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module, Provider<android.content.Context> contextProvider, Provider<com.melmelin.data.network.serializer.Serializer> serializerProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider, serializerProvider);
  }

  public static com.melmelin.data.database.MelmelinDatabase provideDatabase(DatabaseModule instance, android.content.Context context, com.melmelin.data.network.serializer.Serializer serializer) {
    // A null database from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, serializer));
  }
}
