/*
 * Builds TransformVideoWorker instances by combining the Context and WorkerParameters passed to
 * get with four dependencies pulled from providers at that moment. The constructor only stores the
 * providers, and nothing is fetched until get runs, so each get call asks every provider again.
 * newInstance is the single place that calls the worker constructor. create is a static
 * alternative to the public constructor.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.domain.repository.PendingUploadRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TransformVideoWorker_Factory {
  private final Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public TransformVideoWorker_Factory(
      Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.uploadEntryWorkerManagerProvider = uploadEntryWorkerManagerProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Each provider's get runs here, once per worker built, in the same order as the worker
   * constructor's parameters.
   */
  public TransformVideoWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, uploadEntryWorkerManagerProvider.get(), pendingUploadRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static TransformVideoWorker_Factory create(
      Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new TransformVideoWorker_Factory(uploadEntryWorkerManagerProvider, pendingUploadRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Both dispatchers have the type CoroutineDispatcher, so swapping ioDispatcher and
   * mainDispatcher here would still compile but would give the worker each dispatcher in the
   * other's role.
   */
  public static TransformVideoWorker newInstance(Context appContext, WorkerParameters workerParams,
      UploadEntryWorkerManager uploadEntryWorkerManager,
      PendingUploadRepository pendingUploadRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new TransformVideoWorker(appContext, workerParams, uploadEntryWorkerManager, pendingUploadRepository, ioDispatcher, mainDispatcher);
  }
}
