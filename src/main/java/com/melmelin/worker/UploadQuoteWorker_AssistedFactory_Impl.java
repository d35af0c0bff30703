/*
 * Implements the UploadQuoteWorker assisted factory by forwarding each create call to
 * UploadQuoteWorker_Factory. That factory adds the injected dependencies to the runtime Context
 * and WorkerParameters.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadQuoteWorker_AssistedFactory_Impl implements UploadQuoteWorker_AssistedFactory {
  private final UploadQuoteWorker_Factory delegateFactory;

  UploadQuoteWorker_AssistedFactory_Impl(UploadQuoteWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadQuoteWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps one implementation instance, so every get on the returned provider yields that same
   * object.
   */
  public static Provider<UploadQuoteWorker_AssistedFactory> create(
      UploadQuoteWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadQuoteWorker_AssistedFactory_Impl(delegateFactory));
  }
}
