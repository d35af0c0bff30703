/*
 * Implements the backward worker's assisted factory by forwarding each create call, with its
 * context and worker parameters, to one delegate factory held for the life of this object.
 */
package com.melmelin.sync.entries;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EntriesBackwardSyncWorker_AssistedFactory_Impl implements EntriesBackwardSyncWorker_AssistedFactory {
  private final EntriesBackwardSyncWorker_Factory delegateFactory;

  EntriesBackwardSyncWorker_AssistedFactory_Impl(
      EntriesBackwardSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EntriesBackwardSyncWorker create(Context appContext, WorkerParameters workerParams) {
    // The delegate resolves the repository, manager and analytics dependencies from its providers
    // again on every call, so each worker gets whatever those bindings supply at that moment.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<EntriesBackwardSyncWorker_AssistedFactory> create(
      EntriesBackwardSyncWorker_Factory delegateFactory) {
    // Wrapped as a fixed-instance provider so the injector always hands out this same object.
    return InstanceFactory.create(new EntriesBackwardSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
