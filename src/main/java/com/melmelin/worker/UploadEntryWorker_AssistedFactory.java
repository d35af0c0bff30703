/*
 * Declares the assisted factory that creates UploadEntryWorker from a Context and
 * WorkerParameters.
 */
package com.melmelin.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface UploadEntryWorker_AssistedFactory extends WorkerAssistedFactory<UploadEntryWorker> {
}
