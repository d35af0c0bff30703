/*
 * Declares the assisted factory contract for building forward entries sync workers from a context
 * and worker parameters.
 */
package com.melmelin.sync.entries;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EntriesForwardSyncWorker_AssistedFactory
    extends WorkerAssistedFactory<EntriesForwardSyncWorker> {}
