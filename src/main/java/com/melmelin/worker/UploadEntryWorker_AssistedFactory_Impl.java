/*
 * Implements the UploadEntryWorker assisted factory by forwarding each create call to
 * UploadEntryWorker_Factory. That factory adds the injected dependencies to the runtime Context
 * and WorkerParameters.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadEntryWorker_AssistedFactory_Impl implements UploadEntryWorker_AssistedFactory {
  private final UploadEntryWorker_Factory delegateFactory;

  UploadEntryWorker_AssistedFactory_Impl(UploadEntryWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadEntryWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps one implementation instance, so every get on the returned provider yields that same
   * object.
   */
  public static Provider<UploadEntryWorker_AssistedFactory> create(
      UploadEntryWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadEntryWorker_AssistedFactory_Impl(delegateFactory));
  }
}
