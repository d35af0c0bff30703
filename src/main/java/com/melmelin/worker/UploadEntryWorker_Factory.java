/*
 * Builds UploadEntryWorker instances by pairing the Context and WorkerParameters given at creation
 * with seven provider-supplied dependencies. These are the entry and pending-upload repositories,
 * UploadEntryWorkerManager, notification helpers, an IO dispatcher, a serializer and analytics.
 * Providers are stored once and all resolved inside get on every call, then handed to newInstance,
 * which alone invokes the worker constructor. UploadEntryWorker_AssistedFactory_Impl is the caller
 * of get.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.common.analytics.Analytics;
import com.melmelin.data.network.serializer.Serializer;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PendingUploadRepository;
import com.melmelin.util.NotificationUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadEntryWorker_Factory {
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  /**
   * Only one dispatcher is injected here, unlike the batch and video worker factories, which also
   * take a main dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Dependencies appear in the same order in the constructor, create, get and newInstance.
   * Changing one of these signatures means changing all four.
   */
  public UploadEntryWorker_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Serializer> serializerProvider,
      Provider<Analytics> analyticsProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.uploadEntryWorkerManagerProvider = uploadEntryWorkerManagerProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.serializerProvider = serializerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All seven providers are resolved before anything is constructed, so a failing provider stops
   * worker creation with nothing partly built.
   */
  public UploadEntryWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, entryRepositoryProvider.get(), uploadEntryWorkerManagerProvider.get(), pendingUploadRepositoryProvider.get(), notificationUtilsProvider.get(), ioDispatcherProvider.get(), serializerProvider.get(), analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor. It lets a component hold one factory and reuse it for
   * each worker.
   */
  public static UploadEntryWorker_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<UploadEntryWorkerManager> uploadEntryWorkerManagerProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Serializer> serializerProvider,
      Provider<Analytics> analyticsProvider) {
    return new UploadEntryWorker_Factory(entryRepositoryProvider, uploadEntryWorkerManagerProvider, pendingUploadRepositoryProvider, notificationUtilsProvider, ioDispatcherProvider, serializerProvider, analyticsProvider);
  }

  /**
   * Static entry point that skips providers entirely, for use when the dependencies are already in
   * hand.
   */
  public static UploadEntryWorker newInstance(Context appContext, WorkerParameters workerParams,
      EntryRepository entryRepository, UploadEntryWorkerManager uploadEntryWorkerManager,
      PendingUploadRepository pendingUploadRepository, NotificationUtils notificationUtils,
      CoroutineDispatcher ioDispatcher, Serializer serializer, Analytics analytics) {
    return new UploadEntryWorker(appContext, workerParams, entryRepository, uploadEntryWorkerManager, pendingUploadRepository, notificationUtils, ioDispatcher, serializer, analytics);
  }
}
