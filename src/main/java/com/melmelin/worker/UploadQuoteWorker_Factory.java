/*
 * Builds UploadQuoteWorker instances from the creation-time Context and WorkerParameters plus five
 * provider-supplied dependencies. These are a serializer, the entry and pending-upload
 * repositories, UploadEntryWorkerManager and an IO dispatcher. The providers are stored at
 * construction and all resolved in get on every call. newInstance is the only place the worker
 * constructor is called.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.data.network.serializer.Serializer;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PendingUploadRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadQuoteWorker_Factory {
  private final Provider<Serializer> serializerProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  /**
   * This worker takes the entry manager rather than a manager of its own. It shares that provider
   * type with the UploadEntryWorker and TransformVideoWorker factories.
   */
  private final Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UploadQuoteWorker_Factory(Provider<Serializer> serializerProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.serializerProvider = serializerProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.uploadEntryWorkerManagerProvider = uploadEntryWorkerManagerProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Providers are read in the worker constructor's order. Here the serializer comes first, unlike
   * in the entry and batch worker factories.
   */
  public UploadQuoteWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, serializerProvider.get(), entryRepositoryProvider.get(), uploadEntryWorkerManagerProvider.get(), pendingUploadRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UploadQuoteWorker_Factory create(Provider<Serializer> serializerProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UploadQuoteWorker_Factory(serializerProvider, entryRepositoryProvider, uploadEntryWorkerManagerProvider, pendingUploadRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * The parameter types are all distinct, so a reordering here would fail to compile instead of
   * passing a wrong dependency.
   */
  public static UploadQuoteWorker newInstance(Context appContext, WorkerParameters workerParams,
      Serializer serializer, EntryRepository entryRepository,
      UploadEntryWorkerManager uploadEntryWorkerManager,
      PendingUploadRepository pendingUploadRepository, CoroutineDispatcher ioDispatcher) {
    return new UploadQuoteWorker(appContext, workerParams, serializer, entryRepository, uploadEntryWorkerManager, pendingUploadRepository, ioDispatcher);
  }
}
