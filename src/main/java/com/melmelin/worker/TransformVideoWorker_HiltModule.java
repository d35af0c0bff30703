/*
 * Registers the TransformVideoWorker assisted factory in a string-keyed map of
 * WorkerAssistedFactory, so lookups by the worker's fully qualified class name resolve to it.
 */
package com.melmelin.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TransformVideoWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.melmelin.worker.TransformVideoWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(TransformVideoWorker_AssistedFactory factory);
}
