/*
 * Declares the assisted factory that creates UploadBatchWorker from a Context and
 * WorkerParameters.
 */
package com.melmelin.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface UploadBatchWorker_AssistedFactory extends WorkerAssistedFactory<UploadBatchWorker> {
}
