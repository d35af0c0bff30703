/*
 * Runs the injected sync use case once per WorkManager run and reports success after it finishes,
 * without looking at any result from it.
 */
package com.melmelin.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melmelin.domain.usecase.SyncDataUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class BackgroundSyncWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val workerParameters: WorkerParameters,
    private val syncDataUseCase: SyncDataUseCase,
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        syncDataUseCase.invoke()
        // The backoff criteria set when enqueuing only matter if Result.retry() is returned, which
        // this method never does.
        return Result.success()
    }
}
