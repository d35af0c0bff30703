/*
 * Enqueues a one-time BackgroundSyncWorker request that waits for a connected network and uses
 * exponential backoff starting at ten seconds. Each call builds the work name from a fresh random
 * UUID. That name never matches earlier work, so ExistingWorkPolicy.REPLACE has nothing to
 * replace, and every call adds another independent sync job.
 */
package com.melmelin.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logcat.LogPriority
import logcat.logcat

class BackgroundSyncWorkerManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val TAG = "BackgroundSyncWorkerManager"
    }

    fun startBackgroundSync() {

        val encodingUpdateWorkBuilder = OneTimeWorkRequestBuilder<BackgroundSyncWorker>()
        logcat(LogPriority.DEBUG) { "Creating background sync work" }

        val constraints = Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The builder methods change the builder itself, so the discarded return value does not
        // matter: build() below still carries the constraints and backoff.
        encodingUpdateWorkBuilder
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS
            )

        val workId = UUID.randomUUID().toString()

        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                workId + ", $TAG",
                ExistingWorkPolicy.REPLACE,
                encodingUpdateWorkBuilder.build()
            )
    }
}
