/*
 * Registers the BackgroundSyncWorker assisted factory in a string-keyed map of worker factories,
 * keyed by the worker's fully qualified class name.
 */
package com.melmelin.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BackgroundSyncWorker_HiltModule {
  /**
   * The key has to equal the worker's class name for this entry to be found.
   */
  @Binds
  @IntoMap
  @StringKey("com.melmelin.worker.BackgroundSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      BackgroundSyncWorker_AssistedFactory factory);
}
