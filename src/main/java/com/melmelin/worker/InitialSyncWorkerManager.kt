/*
 * Schedules InitialSyncWorker as unique one-time work. setupInitialSync builds an expedited
 * request with exponential backoff and enqueues it under a fixed name. Calling it again therefore
 * replaces any pending or running initial sync instead of adding a second one.
 */
package com.melmelin.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logcat.logcat

class InitialSyncWorkerManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun setupInitialSync() {
        val syncWorkRequest = OneTimeWorkRequestBuilder<InitialSyncWorker>()
            .apply {
                this@InitialSyncWorkerManager.logcat { "Creating initial sync work" }
                // When expedited quota runs out, the request runs as ordinary work instead of
                // being dropped.
                setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                )
                // Each retry the worker requests waits about 10 s, then 20 s, 40 s and so on.
                setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL, 10000L,
                    TimeUnit.MILLISECONDS
                )
            }
            .build()

        WorkManager.getInstance(context).enqueueUniqueWork(
            TAG,
            ExistingWorkPolicy.REPLACE,
            syncWorkRequest
        )
    }

    companion object {
        /**
         * This value is also the unique work name, so it must stay stable for REPLACE to find the
         * earlier request.
         */
        private const val TAG = "InitialSyncWorkerManager"
    }
}
