/*
 * Schedules a one-time background job, run by TemporarySubscriptionWorker, that is handed a
 * product string and runs only while the device has a network connection. Because it is enqueued
 * under a fixed unique name with REPLACE, each new call cancels any earlier job of that name and
 * enqueues its own in its place.
 */
package com.melmelin.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TemporarySubscriptionWorkerManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun startTemporarySubscriptionWorker(product: String) {
        val workManager = WorkManager.getInstance(context)
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val workData =
            Data.Builder().put(PRODUCT_KEY, product).build()
        val request =
            OneTimeWorkRequestBuilder<TemporarySubscriptionWorker>()
                .setConstraints(constraints)
                .setInputData(workData)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1,
                    TimeUnit.MINUTES,
                ).build()
        workManager.enqueueUniqueWork(
            WORKER_NAME,
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }

    companion object {
        const val PRODUCT_KEY = "product_key"
        const val WORKER_NAME = "temporary_subscription_worker"
    }
}
