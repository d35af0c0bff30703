/*
 * Declares the assisted factory contract for building backward entries sync workers from a context
 * and worker parameters.
 */
package com.melmelin.sync.entries;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EntriesBackwardSyncWorker_AssistedFactory
    extends WorkerAssistedFactory<EntriesBackwardSyncWorker> {}
