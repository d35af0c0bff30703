/*
 * Declares the assisted factory through which BackgroundSyncWorker instances are created from
 * run-time Context and WorkerParameters.
 */
package com.melmelin.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BackgroundSyncWorker_AssistedFactory extends WorkerAssistedFactory<BackgroundSyncWorker> {
}
