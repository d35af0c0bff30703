/*
 * Supplies GetEntriesWorkersManager instances for injection. get resolves the application context
 * and the sync repository from their providers and passes them to newInstance, which calls the
 * constructor. Both worker factories in this package draw their manager through a provider of this
 * type.
 */
package com.melmelin.sync.entries;

import android.content.Context;

import com.melmelin.domain.repository.SyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEntriesWorkersManager_Factory implements Factory<GetEntriesWorkersManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  public GetEntriesWorkersManager_Factory(Provider<Context> appContextProvider,
      Provider<SyncRepository> syncRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  @Override
  public GetEntriesWorkersManager get() {
    // This factory caches nothing, so each call constructs a new manager with freshly resolved
    // arguments.
    return newInstance(appContextProvider.get(), syncRepositoryProvider.get());
  }

  public static GetEntriesWorkersManager_Factory create(Provider<Context> appContextProvider,
      Provider<SyncRepository> syncRepositoryProvider) {
    return new GetEntriesWorkersManager_Factory(appContextProvider, syncRepositoryProvider);
  }

  /**
   * Static path for building a manager from already-resolved values without providers.
   */
  public static GetEntriesWorkersManager newInstance(Context appContext,
      SyncRepository syncRepository) {
    return new GetEntriesWorkersManager(appContext, syncRepository);
  }
}
