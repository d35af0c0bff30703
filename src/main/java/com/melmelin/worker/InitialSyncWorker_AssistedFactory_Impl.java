/*
 * Creates InitialSyncWorker instances by handing the run-time Context and WorkerParameters to
 * InitialSyncWorker_Factory, which supplies the seven injected collaborators.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InitialSyncWorker_AssistedFactory_Impl implements InitialSyncWorker_AssistedFactory {
  private final InitialSyncWorker_Factory delegateFactory;

  InitialSyncWorker_AssistedFactory_Impl(InitialSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InitialSyncWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<InitialSyncWorker_AssistedFactory> create(
      InitialSyncWorker_Factory delegateFactory) {
    // The impl is wrapped once, so the returned provider yields this same object on every get.
    return InstanceFactory.create(new InitialSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
