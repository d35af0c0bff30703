/*
 * Creates BackgroundSyncWorker objects by combining the run-time Context and WorkerParameters with
 * a SyncDataUseCase drawn from its provider. It does not implement Factory because two of the
 * constructor arguments only exist when a worker is requested.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.melmelin.domain.usecase.SyncDataUseCase;

import javax.inject.Provider;

public final class BackgroundSyncWorker_Factory {
  private final Provider<SyncDataUseCase> syncDataUseCaseProvider;

  public BackgroundSyncWorker_Factory(Provider<SyncDataUseCase> syncDataUseCaseProvider) {
    this.syncDataUseCaseProvider = syncDataUseCaseProvider;
  }

  /**
   * A use case is requested from the provider on every call, so whether workers share one depends
   * on how that provider is scoped.
   */
  public BackgroundSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncDataUseCaseProvider.get());
  }

  public static BackgroundSyncWorker_Factory create(
      Provider<SyncDataUseCase> syncDataUseCaseProvider) {
    return new BackgroundSyncWorker_Factory(syncDataUseCaseProvider);
  }

  public static BackgroundSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      SyncDataUseCase syncDataUseCase) {
    return new BackgroundSyncWorker(appContext, workerParams, syncDataUseCase);
  }
}
