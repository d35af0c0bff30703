/*
 * Supplies EncodingStatusWorker instances by passing the run-time Context and WorkerParameters to
 * EncodingStatusWorker_Factory, which fills in the injected repositories and dispatcher.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EncodingStatusWorker_AssistedFactory_Impl implements EncodingStatusWorker_AssistedFactory {
  private final EncodingStatusWorker_Factory delegateFactory;

  EncodingStatusWorker_AssistedFactory_Impl(EncodingStatusWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EncodingStatusWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<EncodingStatusWorker_AssistedFactory> create(
      EncodingStatusWorker_Factory delegateFactory) {
    // Wraps one instance, so every get on the returned provider yields the same factory object.
    return InstanceFactory.create(new EncodingStatusWorker_AssistedFactory_Impl(delegateFactory));
  }
}
