package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of DispatchersModule.providesMainDispatcher, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DispatchersModule_ProvidesMainDispatcherFactory implements Factory<kotlinx.coroutines.CoroutineDispatcher> {
  public DispatchersModule_ProvidesMainDispatcherFactory() {
  }

  @Override
  public kotlinx.coroutines.CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static DispatchersModule_ProvidesMainDispatcherFactory create() {
    return new DispatchersModule_ProvidesMainDispatcherFactory();
  }

  public static kotlinx.coroutines.CoroutineDispatcher providesMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesMainDispatcher());
  }
}
