/*
 * Uploads one pending quote entry as a WorkManager coroutine worker, identified by the "upload_id"
 * long in its input data. It asks to run in the foreground with a notification, then fails at once
 * if the attempt count is over the remote retry limit or the id is the -1 sentinel. Otherwise it
 * loads the pending upload row, parses its stored JSON metadata into an AddEntryPayload with Moshi
 * and sends it through EntryRepository. Every exit reports to
 * UploadEntryWorkerManager.onUploadEntryFinished, and the row becomes COMPLETED on success or
 * RETRY_ENQUEUED before WorkManager is asked to retry.
 */
package com.melmelin.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melmelin.MainActivity
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.database.tables.UploadState
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.AddEntryPayload
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.recordException
import com.melmelin.util.NotificationUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

@Suppress("AndroidMultipleForegroundServiceTypesManifest")
class UploadQuoteWorker
    /**
     * The worker factory supplies appContext and workerParameters through assisted injection when
     * it creates the worker; the other dependencies come from the DI graph.
     */
    @AssistedInject
    constructor(
        @Assisted private val appContext: Context,
        @Assisted private val workerParameters: WorkerParameters,
        private val serializer: Serializer,
        private val entryRepository: com.melmelin.domain.repository.EntryRepository,
        private val uploadEntryWorkerManager: UploadEntryWorkerManager,
        private val pendingUploadRepository: PendingUploadRepository,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    ) : CoroutineWorker(
            appContext = appContext,
            params = workerParameters,
        ) {
        companion object {
            /**
             * This matches the default used when reading "upload_id", so a missing key takes the
             * invalid-id failure path.
             */
            const val INVALID_UPLOAD_ID = -1L
            private const val TAG = "UploadQuoteWorker"
        }

        // This is read once from inputData at construction, and it is a var so setIdManually can
        // replace it.
        private var uploadId: Long = inputData.getLong("upload_id", -1)

        override suspend fun doWork(): Result =
            withContext(ioDispatcher) {
                // Foreground is requested before any check, so even runs that end in failure
                // straight away ask to run in the foreground.
                setForegroundAsync(getForegroundInfo())

                // runAttemptCount is 0 on the first run and goes up by one after each
                // Result.retry(). With uploadMaxRetries = 3, attempts 0 to 3 go ahead, and the
                // fifth run (count 4) ends here.
                if (runAttemptCount > LeanplumVariables.uploadMaxRetries) {
                    val errorMessage = "Max attempts reached for quote upload $uploadId"
                    // retrying = false is passed because Result.failure() ends this work with no
                    // further attempt.
                    uploadEntryWorkerManager.onUploadEntryFinished(
                        successful = false,
                        retrying = false,
                        uploadId = uploadId,
                        sentryMessage = errorMessage,
                        sendAnalytics = LeanplumVariables.sendAsDevAnalytic,
                    )
                    logcat(LogPriority.DEBUG, TAG) { "Max attempts reached while uploading" }
                    FirebaseCrashlytics.getInstance().recordException(Exception("Max attempts reached while uploading"))
                    // The "error" entry goes into the failed WorkInfo's output data, where
                    // observers of this work can read it.
                    return@withContext Result.failure(workDataOf("error" to "Max attempts reached while uploading"))
                }

                // The id can only be -1 here if the input lacked "upload_id" and setIdManually was
                // not called with another value.
                if (uploadId == INVALID_UPLOAD_ID) {
                    val errorMessage = "Invalid quote upload id: $uploadId"
                    uploadEntryWorkerManager.onUploadEntryFinished(
                        successful = false,
                        retrying = false,
                        uploadId = uploadId,
                        sentryMessage = errorMessage,
                        sendAnalytics = LeanplumVariables.sendAsDevAnalytic,
                    )
                    logcat(LogPriority.DEBUG, TAG) { "Invalid upload id" }
                    FirebaseCrashlytics.getInstance().recordException(Exception("Invalid upload id"))
                    return@withContext Result.failure(workDataOf("error" to "Invalid upload id"))
                }

                // If no row exists for the id, let yields null and control falls through to the
                // "Entry is null" failure below. Both branches inside the block return, so that
                // fall-through is the only way to reach it.
                pendingUploadRepository.getPendingUploadById(uploadId)?.let { uploadEntity ->
                    val addEntryPayload =
                        serializer.moshi
                            .adapter(AddEntryPayload::class.java)
                            .fromJson(uploadEntity.uploadMetaData)
                    // Moshi's fromJson returns null when the stored metadata is the JSON null
                    // literal, and this run then fails without a retry.
                    if (addEntryPayload == null) {
                        val errorMessage = "Payload is null for quote upload $uploadId"
                        uploadEntryWorkerManager.onUploadEntryFinished(
                            successful = false,
                            retrying = false,
                            uploadId = uploadId,
                            sentryMessage = errorMessage,
                            sendAnalytics = LeanplumVariables.sendAsDevAnalytic,
                        )
                        logcat(LogPriority.DEBUG, TAG) { "payload is null" }
                        FirebaseCrashlytics.getInstance().recordException(Exception("payload is null"))
                        return@withContext Result.failure(workDataOf("error" to "payload is null"))
                    }

                    // The journal id comes from the pending row, not from the payload.
                    when (
                        val result =
                            entryRepository.uploadEntry(
                                journalId = uploadEntity.journalId,
                                payload = addEntryPayload,
                            )
                    ) {
                        is Resource.Success -> {
                            // If the response carries no entry, nothing is written locally, but
                            // the upload is still marked COMPLETED below.
                            result.data?.let { entry ->
                                // Update network entry and upload status
                                entryRepository.insertFullEntry(entry)
                            }
                            // The copy keeps the row's id and metadata and changes only
                            // uploadState.
                            pendingUploadRepository.insertPendingUploads(
                                listOf(
                                    uploadEntity.copy(
                                        uploadState = UploadState.COMPLETED,
                                    ),
                                ),
                            )
                            // On success no message is sent, so sentryMessage is empty.
                            uploadEntryWorkerManager.onUploadEntryFinished(
                                successful = true,
                                retrying = false,
                                uploadId = uploadId,
                                sentryMessage = "",
                                sendAnalytics = LeanplumVariables.sendAsDevAnalytic,
                            )
                            return@withContext Result.success()
                        }
                        is Resource.Error -> {
                            // Update upload status to retry
                            pendingUploadRepository.updatePendingUpload(
                                uploadEntity.copy(
                                    uploadState = UploadState.RETRY_ENQUEUED,
                                ),
                            )

                            // The row was already set to RETRY_ENQUEUED above, so the manager is
                            // told this attempt failed and another will follow.
                            uploadEntryWorkerManager.onUploadEntryFinished(
                                successful = false,
                                retrying = true,
                                uploadId = uploadId,
                                sentryMessage = "",
                                sendAnalytics = LeanplumVariables.sendAsDevAnalytic,
                            )

                            // Record the exception if it is an API error
                            (result.exception as? ApiErrorException)?.recordException()

                            // WorkManager schedules the next run with backoff and increments
                            // runAttemptCount, which feeds the limit check at the top.
                            return@withContext Result.retry()
                        }
                    }
                }

                // This runs only when getPendingUploadById returned null for uploadId.
                val errorMessage = "Entry is null for quote upload $uploadId"
                uploadEntryWorkerManager.onUploadEntryFinished(
                    successful = false,
                    retrying = false,
                    uploadId = uploadId,
                    sentryMessage = errorMessage,
                    sendAnalytics = LeanplumVariables.sendAsDevAnalytic,
                )
                logcat(LogPriority.DEBUG, TAG) { "Entry is null" }
                FirebaseCrashlytics.getInstance().recordException(Exception("Entry is null"))
                Result.failure(workDataOf("error" to "Entry is null"))
            }

        // WorkManager calls this for foreground promotion, and doWork calls it too before
        // requesting foreground.
        override suspend fun getForegroundInfo(): ForegroundInfo {
            // channelId is used as the notification title and channelName as its body.
            val channelId = "Melmelin"
            val channelName = "Uploading entries"
            val notificationUtils = NotificationUtils(appContext)

            val mainIntent =
                Intent(appContext, MainActivity::class.java).apply {
                    // Tapping the notification starts MainActivity in a new task, and any existing
                    // task is cleared.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            // With request code 0 and FLAG_UPDATE_CURRENT, each call refreshes one shared
            // PendingIntent. FLAG_IMMUTABLE satisfies the mutability flag that Android 12 and
            // later require.
            val pendingIntent =
                PendingIntent.getActivity(
                    appContext,
                    0,
                    mainIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            val notification =
                notificationUtils
                    .getDefaultChannelNotification(
                        title = channelId,
                        body = channelName,
                        pendingIntent = pendingIntent,
                    ).build()

            // On Android 14 and later a foreground service type must be given, so this work is
            // declared as data sync.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundInfo(
                    1,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                )
            } else {
                // Both branches use notification id 1, so every run of this worker posts to the
                // same notification slot.
                ForegroundInfo(1, notification)
            }
        }

        // This must be called before doWork starts, because doWork reads uploadId in every check
        // and report.
        fun setIdManually(id: Long) {
            this@UploadQuoteWorker.uploadId = id
        }
    }
