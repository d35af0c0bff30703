/*
 * Builds EncodingStatusWorker objects from the run-time Context and WorkerParameters plus three
 * injected values: an entry repository, a pending-upload repository and a coroutine dispatcher.
 * The providers are stored once and queried afresh each time get is called, and get then delegates
 * to newInstance.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PendingUploadRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EncodingStatusWorker_Factory {
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the worker's last constructor argument; which dispatcher it
   * yields is decided by the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EncodingStatusWorker_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public EncodingStatusWorker get(Context appContext, WorkerParameters workerParameters) {
    // Providers are read in constructor order: entries, pending uploads, then dispatcher. Each
    // call builds a new worker, and if any provider throws, no worker is created.
    return newInstance(appContext, workerParameters, entryRepositoryProvider.get(), pendingUploadRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static EncodingStatusWorker_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EncodingStatusWorker_Factory(entryRepositoryProvider, pendingUploadRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Being static, this lets callers that already hold resolved dependencies build a worker without
   * any providers. Its parameter order must match the worker constructor.
   */
  public static EncodingStatusWorker newInstance(Context appContext,
      WorkerParameters workerParameters, EntryRepository entryRepository,
      PendingUploadRepository pendingUploadRepository, CoroutineDispatcher ioDispatcher) {
    return new EncodingStatusWorker(appContext, workerParameters, entryRepository, pendingUploadRepository, ioDispatcher);
  }
}
