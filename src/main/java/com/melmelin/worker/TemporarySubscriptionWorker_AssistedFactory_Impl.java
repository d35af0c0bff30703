/*
 * Builds TemporarySubscriptionWorker instances by forwarding the run-time Context and
 * WorkerParameters to TemporarySubscriptionWorker_Factory, which adds analytics, the subscription
 * repository and the dispatcher.
 */
package com.melmelin.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TemporarySubscriptionWorker_AssistedFactory_Impl implements TemporarySubscriptionWorker_AssistedFactory {
  private final TemporarySubscriptionWorker_Factory delegateFactory;

  TemporarySubscriptionWorker_AssistedFactory_Impl(
      TemporarySubscriptionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TemporarySubscriptionWorker create(Context context, WorkerParameters workerParameters) {
    // The argument names differ from the delegate's. What must match is the order: Context first,
    // then parameters.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<TemporarySubscriptionWorker_AssistedFactory> create(
      TemporarySubscriptionWorker_Factory delegateFactory) {
    // The returned provider hands back this one instance on every get.
    return InstanceFactory.create(new TemporarySubscriptionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
