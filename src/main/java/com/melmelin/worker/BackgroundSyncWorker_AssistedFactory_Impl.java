/*
 * Implements the assisted factory by forwarding the Context and WorkerParameters supplied at run
 * time to BackgroundSyncWorker_Factory, which adds the injected use case.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BackgroundSyncWorker_AssistedFactory_Impl implements BackgroundSyncWorker_AssistedFactory {
  private final BackgroundSyncWorker_Factory delegateFactory;

  BackgroundSyncWorker_AssistedFactory_Impl(BackgroundSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackgroundSyncWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<BackgroundSyncWorker_AssistedFactory> create(
      BackgroundSyncWorker_Factory delegateFactory) {
    // Wraps one instance in a provider that returns that same object on every get.
    return InstanceFactory.create(new BackgroundSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
