/*
 * Builds forward entries sync workers by combining the context and worker parameters supplied when
 * a job runs with four dependencies drawn from providers. The static create method wires a factory
 * from the providers. get resolves each one at call time and passes the values to newInstance,
 * which calls the worker constructor. Unlike the backward worker's factory, no analytics
 * dependency is involved. Argument order in newInstance must track the constructor's parameter
 * order.
 */
package com.melmelin.sync.entries;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.ServerStatusRepository;
import com.melmelin.domain.repository.SyncRepository;

import javax.inject.Provider;

public final class EntriesForwardSyncWorker_Factory {
  /**
   * Holding providers rather than instances means each get call resolves the binding anew.
   */
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<ServerStatusRepository> serverStatusRepositoryProvider;

  public EntriesForwardSyncWorker_Factory(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ServerStatusRepository> serverStatusRepositoryProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.getEntriesWorkersManagerProvider = getEntriesWorkersManagerProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.serverStatusRepositoryProvider = serverStatusRepositoryProvider;
  }

  public EntriesForwardSyncWorker get(Context appContext, WorkerParameters workerParams) {
    // Context and parameters come from the caller. The remaining four are resolved in constructor
    // order: entry repository, workers manager, sync repository, server status repository.
    return newInstance(appContext, workerParams, entryRepositoryProvider.get(), getEntriesWorkersManagerProvider.get(), syncRepositoryProvider.get(), serverStatusRepositoryProvider.get());
  }

  public static EntriesForwardSyncWorker_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ServerStatusRepository> serverStatusRepositoryProvider) {
    return new EntriesForwardSyncWorker_Factory(entryRepositoryProvider, getEntriesWorkersManagerProvider, syncRepositoryProvider, serverStatusRepositoryProvider);
  }

  /**
   * Static path for building a worker from already-resolved values without providers.
   */
  public static EntriesForwardSyncWorker newInstance(Context appContext,
      WorkerParameters workerParams, EntryRepository entryRepository,
      GetEntriesWorkersManager getEntriesWorkersManager, SyncRepository syncRepository,
      ServerStatusRepository serverStatusRepository) {
    return new EntriesForwardSyncWorker(appContext, workerParams, entryRepository, getEntriesWorkersManager, syncRepository, serverStatusRepository);
  }
}
