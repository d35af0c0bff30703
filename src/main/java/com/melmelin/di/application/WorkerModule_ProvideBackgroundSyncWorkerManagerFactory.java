/*
 * Builds the background sync worker manager by passing the application context into the module's
 * provide method. The context is fetched from its provider on each get() call. The module object
 * is supplied by the caller and kept in a field, unlike the dispatcher factory, which reaches its
 * module through a static instance. A null result from the module fails at once instead of flowing
 * into whatever depends on the manager.
 */
package com.melmelin.di.application;

import android.content.Context;

import com.melmelin.worker.BackgroundSyncWorkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkerModule_ProvideBackgroundSyncWorkerManagerFactory implements Factory<BackgroundSyncWorkerManager> {
  private final WorkerModule module;

  private final Provider<Context> appContextProvider;

  public WorkerModule_ProvideBackgroundSyncWorkerManagerFactory(WorkerModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BackgroundSyncWorkerManager get() {
    return provideBackgroundSyncWorkerManager(module, appContextProvider.get());
  }

  public static WorkerModule_ProvideBackgroundSyncWorkerManagerFactory create(WorkerModule module,
      Provider<Context> appContextProvider) {
    return new WorkerModule_ProvideBackgroundSyncWorkerManagerFactory(module, appContextProvider);
  }

  public static BackgroundSyncWorkerManager provideBackgroundSyncWorkerManager(WorkerModule instance,
      Context appContext) {
    // Throws NullPointerException here when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundSyncWorkerManager(appContext));
  }
}
