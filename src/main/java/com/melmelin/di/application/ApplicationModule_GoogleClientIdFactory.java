package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.googleClientId, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_GoogleClientIdFactory implements Factory<java.lang.String> {
  private final ApplicationModule module;

  private final Provider<android.content.Context> contextProvider;

  public ApplicationModule_GoogleClientIdFactory(ApplicationModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public java.lang.String get() {
    return googleClientId(module, contextProvider.get());
  }

  public static ApplicationModule_GoogleClientIdFactory create(ApplicationModule module, Provider<android.content.Context> contextProvider) {
    return new ApplicationModule_GoogleClientIdFactory(module, contextProvider);
  }

  public static java.lang.String googleClientId(ApplicationModule instance, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.googleClientId(context));
  }
}
