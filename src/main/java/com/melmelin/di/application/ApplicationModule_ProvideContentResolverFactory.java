/*
 * Provides the ContentResolver binding by taking a Context from its provider and passing it to the
 * module's provideContentResolver method. get and the static method share that path and its null
 * check on the result.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.provideContentResolver, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideContentResolverFactory implements Factory<android.content.ContentResolver> {
  private final ApplicationModule module;

  // Resolved on every get, so the resolver comes from whatever Context the provider returns at
  // that moment.
  private final Provider<android.content.Context> contextProvider;

  public ApplicationModule_ProvideContentResolverFactory(ApplicationModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public android.content.ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideContentResolverFactory create(ApplicationModule module, Provider<android.content.Context> contextProvider) {
    return new ApplicationModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static android.content.ContentResolver provideContentResolver(ApplicationModule instance, android.content.Context context) {
    // A null returned by the module raises NullPointerException here instead of reaching the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
