/*
 * Implements the forward worker's assisted factory by forwarding each create call, with its
 * context and worker parameters, to one delegate factory held for the life of this object.
 */
package com.melmelin.sync.entries;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EntriesForwardSyncWorker_AssistedFactory_Impl implements EntriesForwardSyncWorker_AssistedFactory {
  private final EntriesForwardSyncWorker_Factory delegateFactory;

  EntriesForwardSyncWorker_AssistedFactory_Impl(EntriesForwardSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EntriesForwardSyncWorker create(Context appContext, WorkerParameters workerParams) {
    // The delegate resolves the repository and manager dependencies from its providers again on
    // every call, so each worker gets whatever those bindings supply at that moment.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<EntriesForwardSyncWorker_AssistedFactory> create(
      EntriesForwardSyncWorker_Factory delegateFactory) {
    // Wrapped as a fixed-instance provider so the injector always hands out this same object.
    return InstanceFactory.create(new EntriesForwardSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
