/*
 * Creates TransformVideoWorker instances by passing the run-time Context and WorkerParameters to
 * TransformVideoWorker_Factory, which performs the construction.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransformVideoWorker_AssistedFactory_Impl implements TransformVideoWorker_AssistedFactory {
  private final TransformVideoWorker_Factory delegateFactory;

  TransformVideoWorker_AssistedFactory_Impl(TransformVideoWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransformVideoWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<TransformVideoWorker_AssistedFactory> create(
      TransformVideoWorker_Factory delegateFactory) {
    // Wraps a single impl, so the provider returns that same object every time rather than
    // allocating a new one per call.
    return InstanceFactory.create(new TransformVideoWorker_AssistedFactory_Impl(delegateFactory));
  }
}
