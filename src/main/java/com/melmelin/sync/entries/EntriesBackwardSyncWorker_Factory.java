/*
 * Builds backward entries sync workers by combining the context and worker parameters supplied
 * when a job runs with five dependencies drawn from providers. The static create method wires a
 * factory from the providers. get resolves each provider at call time and passes everything to
 * newInstance, which calls the worker constructor. The argument order in newInstance must match
 * that constructor's parameter order, so adding or reordering a dependency means changing the
 * field, the constructor, create, get and newInstance together.
 */
package com.melmelin.sync.entries;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.ServerStatusRepository;
import com.melmelin.domain.repository.SyncRepository;

import javax.inject.Provider;

public final class EntriesBackwardSyncWorker_Factory {
  /**
   * Holding providers rather than instances means each get call resolves the binding anew instead
   * of reusing one captured when this factory was built.
   */
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<ServerStatusRepository> serverStatusRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public EntriesBackwardSyncWorker_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ServerStatusRepository> serverStatusRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.getEntriesWorkersManagerProvider = getEntriesWorkersManagerProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.serverStatusRepositoryProvider = serverStatusRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public EntriesBackwardSyncWorker get(Context appContext, WorkerParameters workerParams) {
    // Context and parameters come from the caller because the worker library only has them when it
    // starts a job. The other five are resolved here in constructor order: entry repository,
    // workers manager, sync repository, server status repository, analytics.
    return newInstance(appContext, workerParams, entryRepositoryProvider.get(), getEntriesWorkersManagerProvider.get(), syncRepositoryProvider.get(), serverStatusRepositoryProvider.get(), analyticsProvider.get());
  }

  public static EntriesBackwardSyncWorker_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<ServerStatusRepository> serverStatusRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new EntriesBackwardSyncWorker_Factory(entryRepositoryProvider, getEntriesWorkersManagerProvider, syncRepositoryProvider, serverStatusRepositoryProvider, analyticsProvider);
  }

  /**
   * Static so code that already holds concrete dependencies can build a worker without any
   * providers; it adds no checks of its own before calling the constructor.
   */
  public static EntriesBackwardSyncWorker newInstance(Context appContext,
      WorkerParameters workerParams, EntryRepository entryRepository,
      GetEntriesWorkersManager getEntriesWorkersManager, SyncRepository syncRepository,
      ServerStatusRepository serverStatusRepository, Analytics analytics) {
    return new EntriesBackwardSyncWorker(appContext, workerParams, entryRepository, getEntriesWorkersManager, syncRepository, serverStatusRepository, analytics);
  }
}
