/*
 * Implements the UploadBatchWorker assisted factory by forwarding each create call to
 * UploadBatchWorker_Factory. That factory adds the injected dependencies to the runtime Context
 * and WorkerParameters.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadBatchWorker_AssistedFactory_Impl implements UploadBatchWorker_AssistedFactory {
  private final UploadBatchWorker_Factory delegateFactory;

  UploadBatchWorker_AssistedFactory_Impl(UploadBatchWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadBatchWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps one implementation instance, so every get on the returned provider yields that same
   * object.
   */
  public static Provider<UploadBatchWorker_AssistedFactory> create(
      UploadBatchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadBatchWorker_AssistedFactory_Impl(delegateFactory));
  }
}
