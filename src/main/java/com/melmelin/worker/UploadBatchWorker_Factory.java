/*
 * Builds UploadBatchWorker instances from the Context and WorkerParameters supplied at creation
 * time plus seven dependencies read from providers. These are the entry and pending-upload
 * repositories, the batch manager, notification helpers, two coroutine dispatchers and a
 * serializer. The constructor only keeps the providers, and get resolves all of them on every
 * call, so each worker receives whatever the providers return at that moment.
 * UploadBatchWorker_AssistedFactory_Impl calls get, and newInstance is the single route to the
 * worker constructor.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.data.network.serializer.Serializer;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PendingUploadRepository;
import com.melmelin.util.NotificationUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadBatchWorker_Factory {
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  private final Provider<UploadBatchWorkerManager> uploadBatchWorkerManagerProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  /**
   * This has the same type as mainDispatcherProvider, so the two are told apart only by their
   * position in the constructor and in create.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Serializer> serializerProvider;

  public UploadBatchWorker_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<UploadBatchWorkerManager> uploadBatchWorkerManagerProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<Serializer> serializerProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
    this.uploadBatchWorkerManagerProvider = uploadBatchWorkerManagerProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Providers are resolved in constructor-parameter order. A provider that throws here aborts
   * creation of this worker before newInstance runs.
   */
  public UploadBatchWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, entryRepositoryProvider.get(), pendingUploadRepositoryProvider.get(), uploadBatchWorkerManagerProvider.get(), notificationUtilsProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), serializerProvider.get());
  }

  /**
   * Equivalent to the public constructor. Being static lets a component build the factory once and
   * reuse it for every worker.
   */
  public static UploadBatchWorker_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<UploadBatchWorkerManager> uploadBatchWorkerManagerProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<Serializer> serializerProvider) {
    return new UploadBatchWorker_Factory(entryRepositoryProvider, pendingUploadRepositoryProvider, uploadBatchWorkerManagerProvider, notificationUtilsProvider, ioDispatcherProvider, mainDispatcherProvider, serializerProvider);
  }

  /**
   * Arguments go to the worker constructor strictly by position. Because ioDispatcher and
   * mainDispatcher share a type, reordering them compiles without error while giving the worker
   * each dispatcher in the other's role.
   */
  public static UploadBatchWorker newInstance(Context appContext, WorkerParameters workerParams,
      EntryRepository entryRepository, PendingUploadRepository pendingUploadRepository,
      UploadBatchWorkerManager uploadBatchWorkerManager,
      NotificationUtils notificationUtils, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, Serializer serializer) {
    return new UploadBatchWorker(appContext, workerParams, entryRepository, pendingUploadRepository, uploadBatchWorkerManager, notificationUtils, ioDispatcher, mainDispatcher, serializer);
  }
}
