/*
 * Wraps up background upload batches: it handles per-upload success and transform callbacks, then
 * a batch-level summary. A successful upload bumps a stored usage counter, marks its
 * pending-upload row COMPLETED with a completion time, and logs an analytics event. A failed
 * upload changes nothing here. When a batch finishes, onBatchFinished posts a summary notification
 * and logs one failure event for each upload not marked COMPLETED, plus a batch summary event. It
 * then deletes the batch's non-video rows and finally enqueues a unique encoding-status job keyed
 * by the batch id. Remote variables choose the backoff policy, the initial delay and the analytics
 * flags.
 */
package com.melmelin.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.data.database.tables.TimeMapKeys
import com.melmelin.data.database.tables.UploadState
import com.melmelin.domain.model.upload.UploadCompletionPayload
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.util.NotificationUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Per-upload completion calls should run before onBatchFinished for the same batch. Failure
 * reporting reads uploadState from the table, so a row not yet marked COMPLETED is reported as
 * failed.
 */
class UploadBatchWorkerManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesRepository: PreferencesRepository,
    private val pendingUploadRepository: PendingUploadRepository,
    private val analytics: Analytics,
) {
    suspend fun uploadInBatchFinished(payload: UploadCompletionPayload) =
        withContext(Dispatchers.IO) {
            // A failed upload returns here, so the counter is not bumped and the row keeps its
            // state. Only the batch-level pass reports it later.
            if (!payload.successful) return@withContext

            // Update the limits
            val limits = preferencesRepository.getLimits().first()
            // Absent keys fall back to defaults. With no stored counter the value written is 1,
            // and a stored 3 becomes 4. The threshold is written back unchanged, or as -1 if it
            // was missing.
            val limitUsedTimes = limits["limit_used_times"] as Int? ?: 0
            val limitThreshold = limits["limit_threshold"] as Int? ?: -1
            preferencesRepository.setLimits(
                mapOf(
                    "limit_used_times" to limitUsedTimes + 1,
                    "limit_threshold" to limitThreshold
                )
            )

            // Update the pending upload's state for encoding status syncing
            val pendingUpload =
                pendingUploadRepository.getPendingUploadById(payload.uploadId)

            // A null lookup result is skipped inside updatePendingUploadState, but the analytics
            // event below is still sent.
            updatePendingUploadState(pendingUpload, UploadState.COMPLETED)

            // Set analytic event
            sendUploadCompletionEvent(payload)
        }


    suspend fun transformInBatchFinished(successful: Boolean, uploadId: Long) =
        withContext(Dispatchers.IO) {
            // Unlike uploadInBatchFinished, both outcomes are reported here and the row's state is
            // never changed. The row is read only for its journal id.
            val pendingUpload = pendingUploadRepository.getPendingUploadById(uploadId)

            processTransformInBatchCompletion(successful, pendingUpload)
        }

    suspend fun onBatchFinished(
        batchId: String,
        totalUploads: Int,
        completed: Int,
        enqueueTime: Long
    ) {
        // The count shown comes from the caller's completed value, not from the table.
        sendCompletionNotification(completed)

        // Upload Failures
        sendBatchFailureEvents(batchId)

        // Set analytic event
        sendBatchCompletionEvent(completed, totalUploads, enqueueTime, batchId)

        // Delete all non-video uploads
        deleteUploadsWithoutVideo(batchId)

        // Encoding status worker
        startEncodingStatusWorker(batchId)
    }

    private suspend fun deleteUploadsWithoutVideo(batchId: String) {
        // A null mime type or media item compares as null rather than false, so those rows are
        // kept. Only rows with a known mime type lacking "video", such as "image/jpeg", are
        // deleted. A null batch list ends the method.
        val nonVideoUploads = pendingUploadRepository.getPendingUploadsByBatch(batchId)
            ?.filter { it.mediaItem?.mimeType?.contains("video") == false }
            ?: return

        nonVideoUploads.forEach {
            pendingUploadRepository.deletePendingUploadById(it.id)
        }
    }

    private suspend fun sendBatchFailureEvents(batchId: String) {
        pendingUploadRepository.getPendingUploadsByBatch(batchId)
            ?.filter { it.uploadState != UploadState.COMPLETED }
            ?.forEach { upload ->

                val progress = UploadCompletionPayload(
                    successful = false,
                    uploadId = upload.id,
                    journalId = upload.journalId,
                    fileType = upload.mediaItem?.mimeType?.substringBefore("/") ?: "TEXT",
                    fileExt = upload.mediaItem?.path?.substringAfterLast('.') ?: "",
                    clientRef = upload.clientRef,
                    enqueueTime = upload.timeMap[TimeMapKeys.ENQUEUE_TIME.key] ?: 0L
                )

                sendUploadFailureEvent(progress)
            }
    }

    private fun startEncodingStatusWorker(batchId: String) {
        // The job waits for network connectivity. Retries use the remote backoff policy, with the
        // remote initial delay read as seconds.
        val encodingStatusRequest =
            OneTimeWorkRequest.Builder(EncodingStatusWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(
                    getEncodingBackoffStrategy(),
                    LeanplumVariables.encodingSyncInitialDelayInSeconds,
                    TimeUnit.SECONDS
                )
                .build()

        // The batch id names the unique work, and REPLACE cancels any pending encoding job for the
        // same batch in favour of this one.
        WorkManager.getInstance(context).enqueueUniqueWork(
            batchId,
            ExistingWorkPolicy.REPLACE,
            encodingStatusRequest
        )
    }

    /**
     * Sent to Google Analytics and Leanplum; the remote flag marks it as a dev analytic.
     */
    fun sendUploadFailureEvent(payload: UploadCompletionPayload) {
        // Elapsed time runs from the payload's enqueue time to now, in milliseconds, and is sent
        // as a string.
        analytics.logEvent(
            category = EventCategory.UPLOAD,
            name = ActionEvent.NEW_MEMORY_FAILED.eventName,
            params = mapOf(
                "fileType" to payload.fileType,
                "fileExt" to payload.fileExt,
                "journalId" to payload.journalId.toString(),
                "clientRef" to payload.clientRef.toString(),
                "elapsedUploadTime" to (System.currentTimeMillis() - payload.enqueueTime).toString()
            ),
            provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS, AnalyticsProvider.LEANPLUM),
            isDevAnalytic = LeanplumVariables.sendAsDevAnalytic
        )
    }

    /**
     * This uses the same parameters and providers as the failure event; only the event name
     * differs.
     */
    fun sendUploadCompletionEvent(payload: UploadCompletionPayload) {
        analytics.logEvent(
            category = EventCategory.UPLOAD,
            name = ActionEvent.NEW_MEMORY_ADDED.eventName,
            params = mapOf(
                "fileType" to payload.fileType,
                "fileExt" to payload.fileExt,
                "journalId" to payload.journalId.toString(),
                "clientRef" to payload.clientRef.toString(),
                "elapsedUploadTime" to (System.currentTimeMillis() - payload.enqueueTime).toString()
            ),
            provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS, AnalyticsProvider.LEANPLUM),
            isDevAnalytic = LeanplumVariables.sendAsDevAnalytic
        )
    }

    private fun sendTransformCompletionEvent(
        success: Boolean,
        pendingUpload: PendingUploadEntity?
    ) {
        // This event is always flagged as a dev analytic, regardless of the remote flag, and no
        // provider set is passed.
        analytics.logEvent(
            category = EventCategory.UPLOAD,
            name = if (success) ActionEvent.TRANSFORM_SUCCESS.eventName else ActionEvent.TRANSFORM_FAILED.eventName,
            params = mapOf("journalId" to pendingUpload?.journalId.toString()),
            isDevAnalytic = true
        )
    }

    /**
     * This public entry point only forwards to the transform event.
     */
    fun processTransformInBatchCompletion(
        successful: Boolean,
        upload: PendingUploadEntity?
    ) {
        sendTransformCompletionEvent(successful, upload)
    }

    private fun sendCompletionNotification(successes: Int) {
        val notificationUtils = NotificationUtils(context)

        // Click on notification intent
        val notificationIntent = Intent(context, MainActivity::class.java)
        // These flags open MainActivity in a fresh task, clearing any existing one.
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one pending
        // intent, updated in place.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
                    or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = notificationUtils.getDefaultChannelNotification(
            "Melmelin",
            context.resources.getQuantityString(
                R.plurals.completed_uploads,
                successes,
                successes
            ),
            pendingIntent
        )

        // A random id keeps each batch's notification separate, since a repeated id would
        // overwrite the earlier one.
        notificationUtils.notify(
            Random.nextInt(),
            notification
        )
    }

    private suspend fun updatePendingUploadState(
        pendingUpload: PendingUploadEntity?,
        status: UploadState
    ) {
        // The time map is copied before the completion time is added, so other timestamps are kept
        // in the written entity copy.
        pendingUpload?.let { upload ->
            val updatedTimeMap = upload.timeMap.toMutableMap().apply {
                this[TimeMapKeys.COMPLETE_TIME.key] = System.currentTimeMillis()
            }
            pendingUploadRepository.updatePendingUpload(
                upload.copy(
                    uploadState = status,
                    timeMap = updatedTimeMap
                )
            )
        }
    }

    private fun getEncodingBackoffStrategy(): BackoffPolicy {
        // Any other value, including a different case such as "linear", falls back to exponential.
        return when (LeanplumVariables.encodingSyncBackoffStrategy) {
            "LINEAR" -> BackoffPolicy.LINEAR
            "EXPONENTIAL" -> BackoffPolicy.EXPONENTIAL
            else -> BackoffPolicy.EXPONENTIAL
        }
    }

    fun sendBatchCompletionEvent(
        completed: Int,
        totalUploads: Int,
        enqueueTime: Long,
        batchId: String
    ) {
        analytics.logEvent(
            category = EventCategory.UPLOAD,
            name = ActionEvent.BATCH_UPLOAD_COMPLETED.eventName,
            params = mapOf(
                MEMORIES_UPLOADED_KEY to totalUploads.toString(),
                UPLOAD_SUCCESSES_KEY to completed.toString(),
                UPLOAD_FAILURES_KEY to (totalUploads - completed).toString(),
                ELAPSED_UPLOAD_TIME_KEY to (System.currentTimeMillis() - enqueueTime).toString(),
                BATCH_ID_KEY to batchId
            ),
            provider = setOf(AnalyticsProvider.GOOGLE_ANALYTICS, AnalyticsProvider.LEANPLUM),
            isDevAnalytic = LeanplumVariables.sendAsDevAnalytic,
        )
    }

    suspend fun sendFailureToSentry(sentryMessage: String?, batchId: String?) {
        // Nothing is sent when the remote switch is off or there is no batch id.
        if (!LeanplumVariables.sendFailedUploadToSentry || batchId == null) return

        // One event is sent per upload not marked COMPLETED, each with the shared message and its
        // own file path, which may be null.
        pendingUploadRepository.getPendingUploadsByBatch(batchId)?.filter {
            it.uploadState != UploadState.COMPLETED
        }?.forEach { upload ->
            analytics.sendUploadFailureSentryEvent(
                message = sentryMessage,
                filePath = upload.mediaItem?.path
            )
        }
    }

    companion object {
        private const val FILE_TYPE_KEY = "fileType"
        private const val FILE_EXT_KEY = "fileExt"
        private const val JOURNAL_ID_KEY = "journalId"
        private const val CLIENT_REF_KEY = "clientRef"
        const val ELAPSED_UPLOAD_TIME_KEY = "elapsedUploadTime"
        /**
         * The public keys name the parameters of the batch-summary event.
         */
        const val BATCH_ID_KEY = "batchId"
        const val MEMORIES_UPLOADED_KEY = "memoriesUploaded"
        const val UPLOAD_SUCCESSES_KEY = "uploadSuccesses"
        const val UPLOAD_FAILURES_KEY = "uploadFailures"
    }
}
