/*
 * Schedules background upload jobs for the rows of one upload batch and records the outcome when
 * each row finishes. uploadEntryByBatch reads the batch's rows from PendingUploadRepository and
 * sorts them by whether they have a media item and by MIME type. It then enqueues one request per
 * row (quote, image or video-transform worker), or a single UploadBatchWorker for all media rows
 * when the uploadSingleWorker flag is set. An outcome enters through onUploadEntryFinished, which
 * updates the row's state, the limits counter and analytics. It then calls checkBatchStatus,
 * which, once every row is COMPLETED or FAILURE, logs a batch event, deletes image and text rows
 * and enqueues EncodingStatusWorker under the batch id.
 */
package com.melmelin.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.database.dao.UserDao
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.data.database.tables.TimeMapKeys
import com.melmelin.data.database.tables.UploadState
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.domain.repository.PreferencesRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own: upload state lives in the repository rows, and the
 * single-worker switch lives in LeanplumVariables, which setLeanplumUploadSingleWorker writes.
 */
class UploadEntryWorkerManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesRepository: PreferencesRepository,
    private val pendingUploadRepository: PendingUploadRepository,
    private val userDao: UserDao,
    private val analytics: Analytics
) {
    companion object {
        const val TAG = "UploadEntryWorkerManager"
        /**
         * Input-data key under which each per-row request carries the row id.
         */
        const val UPLOAD_ID = "upload_id"

        /**
         * Parameter keys for the per-upload analytics event built in sendUploadCompletionEvent.
         */
        const val USER_ID_KEY = "user_id"
        const val COMPRESSION_TIME_KEY = "elapsedCompressionTime"
        const val UPLOAD_TIME_KEY = "elapsedUploadTime"
        const val FILE_TYPE_KEY = "fileType"
        const val FILE_EXT_KEY = "fileExt"
        const val JOURNAL_ID_KEY = "journalId"
        const val CLIENT_REF_KEY = "clientId"
        const val BACKEND_ID_KEY = "entryId"

        const val NOTIFICATION_TITLE = "Melmelin"
        /**
         * Last part of the unique work name given to quote and image requests.
         */
        const val UPLOAD_ENTRY = "upload_entry"
    }

    /**
     * If the repository returns null for the batch, nothing is enqueued. Rows without a media item
     * go to the quote worker whatever the flag says.
     */
    suspend fun uploadEntryByBatch(batchId: String) {
        val workPuts = pendingUploadRepository.getPendingUploadsByBatch(batchId) ?: return

        val imageAndQuotesPendingUploads = mutableListOf<PendingUploadEntity>()
        val videoPendingUploads = mutableListOf<PendingUploadEntity>()

        // A row with no media item goes to the first list; every row with one, images included,
        // goes to the second.
        workPuts.forEach { pendingPost ->
            if (pendingPost.mediaItem == null) {
                imageAndQuotesPendingUploads.add(pendingPost)
            } else {
                videoPendingUploads.add(pendingPost)
            }
        }

        if (imageAndQuotesPendingUploads.isNotEmpty()) {
            enqueueQuotes(imageAndQuotesPendingUploads)
        }

        // With the flag off, media rows are split again: a MIME type containing "image", such as
        // "image/png", goes to UploadEntryWorker, and anything else, including a null MIME type,
        // goes to TransformVideoWorker.
        if (!LeanplumVariables.uploadSingleWorker) {
            val imagePendingUploads = mutableListOf<PendingUploadEntity>()
            val restPendingUploads = mutableListOf<PendingUploadEntity>()

            videoPendingUploads.forEach { pendingPost ->
                if (pendingPost.mediaItem?.mimeType?.contains("image") == true) {
                    imagePendingUploads.add(pendingPost)
                } else {
                    restPendingUploads.add(pendingPost)
                }
            }

            if (imagePendingUploads.isNotEmpty()) {
                enqueueImages(imagePendingUploads)
            }
            if (restPendingUploads.isNotEmpty()) {
                enqueueVideos(restPendingUploads)
            }

        } else if (videoPendingUploads.isNotEmpty()) {
            // With the flag on, one UploadBatchWorker gets only the batch id and is tagged
            // "upload". REPLACE cancels any unfinished work already enqueued under the same
            // batch-id name.
            val inputData = workDataOf("batch_id" to batchId)
            val wr = OneTimeWorkRequestBuilder<UploadBatchWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(
                    getFailureBackoffStrategy(),
                    LeanplumVariables.uploadFailureInitialDelayInSeconds,
                    TimeUnit.SECONDS
                )
                .addTag("upload")
                .setInputData(inputData)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                batchId,
                ExistingWorkPolicy.REPLACE,
                wr
            )
        }
    }

    /**
     * Builds one UploadQuoteWorker request per row on the IO dispatcher. Each request needs a
     * connected network, and its retry backoff comes from getFailureBackoffStrategy with the
     * initial delay from LeanplumVariables.
     */
    private suspend fun enqueueQuotes(imageAndQuotesPendingUploads: List<PendingUploadEntity>) =
        withContext(Dispatchers.IO) {
            imageAndQuotesPendingUploads.forEach { pendingUpload ->
                val imageAndQuotesInputData = workDataOf(UPLOAD_ID to pendingUpload.id)
                val quoteRequest = OneTimeWorkRequestBuilder<UploadQuoteWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(
                        getFailureBackoffStrategy(),
                        LeanplumVariables.uploadFailureInitialDelayInSeconds,
                        TimeUnit.SECONDS
                    )
                    .setInputData(imageAndQuotesInputData)
                    .build()
                // The unique name is journal id, row id and UPLOAD_ENTRY, so journal 7 and row 42
                // give "7, 42, upload_entry". REPLACE means enqueuing the same row again cancels
                // its pending request instead of running it twice.
                val uniqueWork = pendingUpload.journalId.toString() + ", " +
                        pendingUpload.id + ", " +
                        UPLOAD_ENTRY

                WorkManager.getInstance(context).enqueueUniqueWork(
                    uniqueWork,
                    ExistingWorkPolicy.REPLACE,
                    quoteRequest
                )
            }
        }

    private suspend fun enqueueImages(imagePendingUploads: List<PendingUploadEntity>) =
        withContext(Dispatchers.IO) {
            imagePendingUploads.forEach { pendingUpload ->
                val imageAndQuotesInputData = workDataOf(UPLOAD_ID to pendingUpload.id)
                val imageRequest = OneTimeWorkRequestBuilder<UploadEntryWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(
                        getFailureBackoffStrategy(),
                        LeanplumVariables.uploadFailureInitialDelayInSeconds,
                        TimeUnit.SECONDS
                    )
                    .setInputData(imageAndQuotesInputData)
                    .build()
                // Uses the same name format as quote requests, so both kinds share one naming
                // scheme keyed by row id.
                val uniqueWork = pendingUpload.journalId.toString() + ", " +
                        pendingUpload.id + ", " +
                        UPLOAD_ENTRY
                WorkManager.getInstance(context).enqueueUniqueWork(
                    uniqueWork,
                    ExistingWorkPolicy.REPLACE,
                    imageRequest
                )
            }
        }

    /**
     * Video rows are not named per row. They are appended to one chain named by the row's batchId,
     * so the videos of a batch run one after another in enqueue order. Under WorkManager's APPEND,
     * a failed or cancelled request in the chain also fails or cancels the requests appended after
     * it.
     */
    private suspend fun enqueueVideos(videoUploadQueue: List<PendingUploadEntity>) =
        withContext(Dispatchers.IO) {
            videoUploadQueue.forEach { pendingUpload ->
                val transformVideoData = workDataOf(UPLOAD_ID to pendingUpload.id)
                val videoRequest = OneTimeWorkRequestBuilder<TransformVideoWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(
                        getFailureBackoffStrategy(),
                        LeanplumVariables.uploadFailureInitialDelayInSeconds,
                        TimeUnit.SECONDS
                    )
                    .setInputData(transformVideoData)
                    .build()

                WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                        pendingUpload.batchId!!,
                        ExistingWorkPolicy.APPEND,
                        videoRequest
                    )
            }
        }

    /**
     * Runs on the IO dispatcher. A missing row leaves enqueueTime at 0 and uploadType at "TEXT",
     * and a missing user gives user id 0.
     */
    suspend fun onUploadEntryFinished(
        successful: Boolean,
        retrying: Boolean,
        uploadId: Long,
        sentryMessage: String?,
        sendAnalytics: Boolean
    ) = withContext(Dispatchers.IO) {

        val upload = pendingUploadRepository.getPendingUploadById(uploadId)
        // The major type before the slash is taken, so "image/jpeg" gives "IMAGE". An upload with
        // no media item gives "TEXT".
        val uploadType = upload?.mediaItem?.mimeType?.substringBefore("/")?.uppercase() ?: "TEXT"
        // With the default of 0, every elapsed time computed from enqueueTime equals the current
        // epoch milliseconds.
        val enqueueTime = upload?.timeMap?.get(TimeMapKeys.ENQUEUE_TIME.key) ?: 0
        val userId = userDao.getUser()?.userId ?: 0L
        processCompletion(
            successful,
            retrying,
            upload,
            enqueueTime,
            uploadType,
            sentryMessage,
            userId,
            sendAnalytics
        )
        // Runs after processCompletion, so this row's new COMPLETED or FAILURE state is already
        // stored when the batch is read. A retrying failure leaves the row unchanged, so the batch
        // is not yet finished.
        checkBatchStatus(upload, enqueueTime)
    }

    suspend fun checkBatchStatus(upload: PendingUploadEntity?, enqueueTime: Long) {
        // A null result becomes an empty list. all() on an empty list is true, so an empty batch
        // passes the check, logs zero counts and still enqueues encoding work.
        val batchUploads = pendingUploadRepository.getPendingUploadsByBatch(upload?.batchId ?: "") ?: emptyList()

        // Returns early while any row is still in another state, so the batch summary is deferred
        // until the last outstanding row is marked.
        val isCompleted = batchUploads.all {
            it.uploadState == UploadState.COMPLETED || it.uploadState == UploadState.FAILURE
        }

        if (!isCompleted) {
            return
        }

        val uploadSuccesses = batchUploads.count {
            it.uploadState == UploadState.COMPLETED
        }

        val uploadFailures = batchUploads.count {
            it.uploadState == UploadState.FAILURE
        }

        // The elapsed time is measured from the enqueue time of the upload passed in, not from the
        // earliest row in the batch.
        analytics.logEvent(
            category = EventCategory.UPLOAD,
            name = ActionEvent.BATCH_UPLOAD_COMPLETED.eventName,
            params = mapOf(
                "memoriesUploaded" to batchUploads.size.toString(),
                "uploadSuccesses" to uploadSuccesses.toString(),
                "uploadFailures" to uploadFailures.toString(),
                "elapsedUploadTime" to (System.currentTimeMillis() - enqueueTime).toString(),
                "batchId" to upload?.batchId.orEmpty()
            ),
            setOf(AnalyticsProvider.GOOGLE_ANALYTICS, AnalyticsProvider.LEANPLUM),
            LeanplumVariables.sendAsDevAnalytic
        )

        // Rows whose major type is IMAGE or TEXT are deleted. For example, "video/mp4" gives
        // "VIDEO" and is kept, while a row with no media item gives "TEXT" and is deleted.
        batchUploads.forEach { pendingUpload ->
            val uploadType =
                pendingUpload.mediaItem?.mimeType?.substringBefore("/")?.uppercase() ?: "TEXT"

            if (uploadType == "IMAGE" || uploadType == "TEXT") {
                pendingUploadRepository.deletePendingUploadById(pendingUpload.id)
            }
        }


        // Not expedited and carries no input data. Its backoff policy and initial delay come from
        // the encoding variables rather than the upload-failure ones.
        val initEncodingStatus = OneTimeWorkRequestBuilder<EncodingStatusWorker>()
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
        // The name is the batch id string, the same name the video chain and UploadBatchWorker
        // use, so REPLACE cancels any unfinished work still under it. A null upload turns the name
        // into the string "null".
        WorkManager.getInstance(context).enqueueUniqueWork(
            upload?.batchId.toString(),
            ExistingWorkPolicy.REPLACE,
            initEncodingStatus
        )
    }

    /**
     * On success, this bumps the limits counter, optionally logs analytics and marks the row
     * COMPLETED. On failure, all handling, including retries, goes to processFailure.
     */
    suspend fun processCompletion(
        successful: Boolean,
        retrying: Boolean,
        upload: PendingUploadEntity?,
        enqueueTime: Long,
        fileType: String?,
        sentryMessage: String?,
        userId: Long,
        sendAnalytics: Boolean
    ) {
        if (successful) {
            processSuccess()
            if (sendAnalytics) {
                sendUploadCompletionEvent(successful, upload, fileType, enqueueTime, userId)
            }
            updatePendingUploadState(upload, UploadState.COMPLETED)
        } else {
            processFailure(
                retrying,
                upload,
                fileType,
                enqueueTime,
                userId,
                sentryMessage,
                upload?.mediaItem?.uri?.path,
                sendAnalytics
            )
        }
    }

    /**
     * Reads the limits map once through first(). A missing used-times value counts as 0, so the
     * first success stores 1. The threshold is written back unchanged, or as -1 when absent.
     */
    private suspend fun processSuccess() {
        val limits = preferencesRepository.getLimits().first()
        val usedTimes = (limits["limit_used_times"] ?: 0) + 1
        val threshold = limits["limit_threshold"] ?: -1
        preferencesRepository.setLimits(
            mapOf(
                "limit_used_times" to usedTimes,
                "limit_threshold" to threshold
            )
        )
    }

    /**
     * A retrying failure returns before analytics or any state change. The row therefore keeps its
     * current state and still counts as unfinished in checkBatchStatus.
     */
    private suspend fun processFailure(
        retrying: Boolean,
        upload: PendingUploadEntity?,
        fileType: String?,
        enqueueTime: Long,
        userId: Long,
        sentryMessage: String?,
        mediaPath: String?,
        sendAnalytics: Boolean
    ) {
        if (retrying) {
            return
        }
        if(sendAnalytics) {
            sendUploadCompletionEvent(false, upload, fileType, enqueueTime, userId)
        }

        updatePendingUploadState(upload, UploadState.FAILURE)

        // Only VIDEO and IMAGE failures are reported. TEXT and any other major type, such as
        // "AUDIO", are not reported.
        if (fileType == "VIDEO" || fileType == "IMAGE") {
            sendFailureToSentry(sentryMessage, mediaPath)
        }
    }

    /**
     * A null upload is ignored. Otherwise the time map is copied into a mutable map and stamped
     * with COMPLETE_TIME, on failure as well as success, and a copy of the row with the new state
     * is written back.
     */
    private suspend fun updatePendingUploadState(upload: PendingUploadEntity?, state: UploadState) {
        upload?.let {
            val timeMap = it.timeMap.toMutableMap()
            timeMap[TimeMapKeys.COMPLETE_TIME.key] = System.currentTimeMillis()

            val updatedUpload = it.copy(
                timeMap = timeMap,
                uploadState = state
            )

            pendingUploadRepository.updatePendingUpload(updatedUpload)
        }
    }

    suspend fun sendFailureToSentry(
        sentryMessage: String?,
        mediaPath: String?
    ) {
        // Reporting is switched by a remote variable. When it is off, nothing is sent.
        if (!LeanplumVariables.sendFailedUploadToSentry) {
            return
        }

        analytics.sendUploadFailureSentryEvent(sentryMessage, mediaPath)
    }

    /**
     * Builds one event named for success or failure, then sends it to Google Analytics and
     * Leanplum with the dev-analytic flag from LeanplumVariables.
     */
    private fun sendUploadCompletionEvent(
        successful: Boolean,
        upload: PendingUploadEntity?,
        fileType: String?,
        enqueueTime: Long,
        userId: Long
    ) {
        // The extension is the text after the last dot, so "/x/photo.jpg" gives "jpg".
        // substringAfterLast returns the whole path when there is no dot, so "/x/clip" gives
        // "/x/clip".
        val fileExt = upload?.mediaItem?.uri?.path?.substringAfterLast(".")
        val backendId = upload?.entryId
        // Measures from the stored compression timestamp to now. Rows without that timestamp
        // report "Not applicable".
        val compressionElapsedTime = upload?.timeMap?.get(TimeMapKeys.COMPRESSION_TIME.key)?.let {
            (System.currentTimeMillis() - it).toString()
        } ?: "Not applicable"
        val uploadElapsedTime = (System.currentTimeMillis() - enqueueTime).toString()

        val eventName = if (successful) {
            ActionEvent.NEW_MEMORY_ADDED.eventName
        } else {
            ActionEvent.NEW_MEMORY_FAILED.eventName
        }

        analytics.logEvent(
            category = EventCategory.UPLOAD,
            name = eventName,
            params = mapOf(
                FILE_TYPE_KEY to fileType.orEmpty(),
                FILE_EXT_KEY to fileExt.orEmpty(),
                JOURNAL_ID_KEY to upload?.journalId.toString(),
                USER_ID_KEY to userId.toString(),
                BACKEND_ID_KEY to backendId.toString(),
                CLIENT_REF_KEY to "b5826a03-9897-4999-a547-d9f09012fc12",
                COMPRESSION_TIME_KEY to compressionElapsedTime,
                UPLOAD_TIME_KEY to uploadElapsedTime
            ),
            setOf(AnalyticsProvider.GOOGLE_ANALYTICS, AnalyticsProvider.LEANPLUM),
            LeanplumVariables.sendAsDevAnalytic
        )
    }

    /**
     * The variable is matched case-sensitively, so "LINEAR" selects linear backoff while "linear"
     * or any unknown value falls back to EXPONENTIAL.
     */
    internal fun getFailureBackoffStrategy(): BackoffPolicy {
        return when (LeanplumVariables.uploadFailureBackoffStrategy) {
            "EXPONENTIAL" -> BackoffPolicy.EXPONENTIAL
            "LINEAR" -> BackoffPolicy.LINEAR
            else -> BackoffPolicy.EXPONENTIAL
        }
    }

    /**
     * Uses the same mapping and fallback as getFailureBackoffStrategy, but reads the encoding-sync
     * variable, and it is used only for EncodingStatusWorker.
     */
    private fun getEncodingBackoffStrategy(): BackoffPolicy {
        return when (LeanplumVariables.encodingSyncBackoffStrategy) {
            "EXPONENTIAL" -> BackoffPolicy.EXPONENTIAL
            "LINEAR" -> BackoffPolicy.LINEAR
            else -> BackoffPolicy.EXPONENTIAL
        }
    }

    /**
     * The new value is read on the next uploadEntryByBatch call and does not change requests that
     * are already enqueued.
     */
    fun setLeanplumUploadSingleWorker(value: Boolean) {
        LeanplumVariables.uploadSingleWorker = value
    }
}
