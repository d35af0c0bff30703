/*
 * Registers the forward worker's assisted factory in a map of worker factories keyed by class
 * name.
 */
package com.melmelin.sync.entries;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface EntriesForwardSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.melmelin.sync.entries.EntriesForwardSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      EntriesForwardSyncWorker_AssistedFactory factory);
}
