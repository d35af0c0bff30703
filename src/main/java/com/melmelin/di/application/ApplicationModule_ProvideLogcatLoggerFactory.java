package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.provideLogcatLogger, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideLogcatLoggerFactory implements Factory<com.melmelin.common.logcat.LogcatLogger> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLogcatLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public com.melmelin.common.logcat.LogcatLogger get() {
    return provideLogcatLogger(module);
  }

  public static ApplicationModule_ProvideLogcatLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLogcatLoggerFactory(module);
  }

  public static com.melmelin.common.logcat.LogcatLogger provideLogcatLogger(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogcatLogger());
  }
}
