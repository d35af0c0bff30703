/*
 * Declares the assisted factory that creates UploadQuoteWorker from a Context and
 * WorkerParameters.
 */
package com.melmelin.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface UploadQuoteWorker_AssistedFactory extends WorkerAssistedFactory<UploadQuoteWorker> {
}
