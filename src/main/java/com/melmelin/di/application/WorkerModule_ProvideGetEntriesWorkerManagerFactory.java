/*
 * Produces the entries workers manager from the module, using the application context and the sync
 * repository. Both values are pulled from their providers only when get() runs, so creating the
 * factory resolves nothing. The static provide method holds the actual call, and callers that
 * already hold both values can use it without providers.
 */
package com.melmelin.di.application;

import android.content.Context;

import com.melmelin.domain.repository.SyncRepository;
import com.melmelin.sync.entries.GetEntriesWorkersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkerModule_ProvideGetEntriesWorkerManagerFactory implements Factory<GetEntriesWorkersManager> {
  private final WorkerModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  public WorkerModule_ProvideGetEntriesWorkerManagerFactory(WorkerModule module,
      Provider<Context> appContextProvider, Provider<SyncRepository> syncRepositoryProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  @Override
  public GetEntriesWorkersManager get() {
    // The context is fetched before the repository because Java evaluates arguments left to right;
    // the order matters only if a provider has side effects.
    return provideGetEntriesWorkerManager(module, appContextProvider.get(), syncRepositoryProvider.get());
  }

  public static WorkerModule_ProvideGetEntriesWorkerManagerFactory create(WorkerModule module,
      Provider<Context> appContextProvider, Provider<SyncRepository> syncRepositoryProvider) {
    return new WorkerModule_ProvideGetEntriesWorkerManagerFactory(module, appContextProvider, syncRepositoryProvider);
  }

  public static GetEntriesWorkersManager provideGetEntriesWorkerManager(WorkerModule instance,
      Context appContext, SyncRepository syncRepository) {
    // A null return from the module raises NullPointerException here rather than later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEntriesWorkerManager(appContext, syncRepository));
  }
}
