/*
 * Compresses a pending upload's video to H.264 with AAC audio in the app's external cache, saves
 * the result on the pending-upload entry and queues an upload worker for it. doWork first promotes
 * itself to foreground work. It then loads the entry named by the "upload_id" input, creates the
 * output file and measures the video height to decide whether to scale down. Next it builds a
 * Transformer and runs it on the main dispatcher through a callbackFlow that yields one
 * TransformResult. On success processSuccess rewrites the entry and enqueues the upload, while
 * failures go through triggerFailure, which reports to the upload manager and returns a failed
 * Result carrying an "error" message.
 */
package com.melmelin.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaCodecInfo
import android.net.Uri
import android.os.Build

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melmelin.MainActivity
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.data.database.tables.SizeMapKeys
import com.melmelin.data.database.tables.TimeMapKeys
import com.melmelin.di.IoDispatcher
import com.melmelin.di.MainDispatcher
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.util.NotificationUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

import logcat.LogPriority
import logcat.logcat

/**
 * Assisted injection: WorkManager's factory supplies the context and parameters, and the
 * repository, manager and dispatchers come from the graph.
 */
class TransformVideoWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val workerParameters: WorkerParameters,
    private val uploadEntryWorkerManager: UploadEntryWorkerManager,
    private val pendingUploadRepository: PendingUploadRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParameters) {
    /**
     * Read once per worker instance; -1 when the input lacks the key.
     */
    private val uploadId: Long = inputData.getLong("upload_id", -1L)
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // Requested before any work so the notification from getForegroundInfo covers the long
        // encode.
        setForegroundAsync(getForegroundInfo())

        // Here if this fails too many times we just attempt to upload the media anyway.
        if (runAttemptCount > MAX_ATTEMPTS) {
            // runAttemptCount starts at 0, so with MAX_ATTEMPTS 5 this branch runs from count 6
            // on; if the entry is not found, let is skipped and the normal compression path below
            // runs instead.
            pendingUploadRepository.getPendingUploadById(uploadId)?.let {
                val outputFilePath = createExternalCacheFile(it.mediaItem?.uri)
                if (outputFilePath == EMPTY_PATH_RESULT) {
                    return@withContext triggerFailure("Failed to create file")
                }
                try {
                    // The source is copied byte for byte into the cache file that compression
                    // would have written; a null URI skips the copy and leaves the new empty file
                    // in place.
                    it.mediaItem?.uri?.let { sourceUri ->
                        appContext.contentResolver.openInputStream(sourceUri)?.use { input ->
                            File(outputFilePath).outputStream().use { output -> input.copyTo(output) }
                        }
                    }
                } catch (e: Exception) {
                    return@withContext triggerFailure("Failed to copy file")
                }

                // Recorded as a non-fatal report marking that this upload goes out uncompressed.
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Failed to compress video, attempting to upload as is")
                )
                // Nothing was compressed, so the stored "compressed" size is the original size, or
                // 0 when the media item is missing.
                val compressedSize = it.mediaItem?.size ?: 0L
                processSuccess(it, outputFilePath, compressedSize)
                return@withContext Result.success()
            }

        }

        // On the normal path a missing id ends the work without touching the repository.
        if (uploadId == -1L) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Invalid upload id"))
            return@withContext triggerFailure("Invalid upload id")
        }

        val entry = pendingUploadRepository.getPendingUploadById(uploadId)
            ?: return@withContext triggerFailure("Entry is null")

        val inputUri = entry.mediaItem?.uri
        val outputPath = createExternalCacheFile(inputUri)
        if (outputPath == EMPTY_PATH_RESULT) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Failed to create file"))
            return@withContext triggerFailure("Failed to create file")
        }
        // A null URI becomes Uri.EMPTY for both the media item and the height probe.
        val mediaItem = MediaItem.fromUri(inputUri ?: Uri.EMPTY)
        val startVideoHeight = getVideoHeight(inputUri ?: Uri.EMPTY)
        val expectedHeight = LeanplumVariables.videoMaxHeight
        val editedMediaItemBuilder = EditedMediaItem.Builder(mediaItem)
        // Example: with videoMaxHeight 720, a 1080-high video gets a Presentation scaling it to
        // height 720, while a 480-high one keeps its size. A height of 0 means the probe failed or
        // had no metadata, so scaling is applied anyway.
        if (startVideoHeight > expectedHeight || startVideoHeight == 0) {
            // The first list holds audio processors (none here); the second holds video effects.
            val effects = Effects(
                emptyList(),
                listOf(Presentation.createForHeight(expectedHeight))
            )
            editedMediaItemBuilder.setEffects(effects)
        }
        val editedMediaItem = editedMediaItemBuilder.build()

        val videoEncoderSettings = VideoEncoderSettings.Builder().apply {
            // The Constrained Baseline constant exists only from API 27, so older devices request
            // plain Baseline; both request level 3.1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setEncodingProfileLevel(
                    MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedBaseline,
                    MediaCodecInfo.CodecProfileLevel.AVCLevel31
                )
            } else {
                setEncodingProfileLevel(
                    MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline,
                    MediaCodecInfo.CodecProfileLevel.AVCLevel31
                )
            }
        }.build()
        val encoderFactory = DefaultEncoderFactory.Builder(appContext)
            .setRequestedVideoEncoderSettings(videoEncoderSettings)
            .build()

        // Left unbuilt here; execute adds its listener and builds the Transformer.
        val transformerBuilder = Transformer.Builder(appContext)
            .setEncoderFactory(encoderFactory)
            .setAudioMimeType(MimeTypes.AUDIO_AAC)
            .setVideoMimeType(MimeTypes.VIDEO_H264)

        // The Transformer is built and started on the main thread, whose Looper then delivers its
        // listener callbacks; first() suspends until one result arrives and then cancels the flow,
        // which runs awaitClose.
        return@withContext withContext(mainDispatcher) {
            val result = transformerBuilder.execute(
                editedMediaItem,
                outputPath
            ).first()
            return@withContext when (result) {
                is TransformResult.Success -> {
                    processSuccess(entry, outputPath, result.exportResult.fileSizeBytes)
                    Result.success()
                }

                is TransformResult.Error -> {
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                    // Whatever message the export exception has becomes the failure's "error"
                    // value, or "Unknown error" if it has none.
                    triggerFailure("${result.exception.message ?: "Unknown error"}")
                }
            }
        }
    }

    /**
     * Persists the new file location and sizes on the entry, then queues the upload, all on the IO
     * dispatcher.
     */
    private suspend fun processSuccess(
        entry: PendingUploadEntity,
        outputPath: String,
        compressedSize: Long
    ) = withContext(ioDispatcher) {
        // The upload worker receives the same upload id this worker was given.
        val outputData = Data.Builder()
            .put("upload_id", uploadId)
            .build()
        // Points the media item at the local output file; if the entry has no media item, the
        // updated entry has none either.
        val newMediaItem = entry.mediaItem?.copy(
            uri = File(outputPath).toUri(),
            size = compressedSize
        )
        // Adds or overwrites the compressed size, alongside whatever sizes the map already holds.
        val sizeMap = entry.sizeMap.toMutableMap().apply {
            this[SizeMapKeys.COMPRESSED.key] = compressedSize
        }
        val timeMap = entry.timeMap.toMutableMap().apply {
            // Wall-clock milliseconds at the moment the entry is updated, not the encode duration.
            this[TimeMapKeys.COMPRESSION_TIME.key] = System.currentTimeMillis()
        }

        val updatedEntry = entry.copy(
            mediaItem = newMediaItem,
            sizeMap = sizeMap,
            timeMap = timeMap
        )

        // Awaited before enqueueing, so the entry already points at the new file when the upload
        // is queued.
        pendingUploadRepository.updatePendingUpload(updatedEntry)

        // Runs expedited when quota allows and as ordinary work otherwise, only with a network
        // connection, and backs off exponentially from 10 seconds on retry.
        val uploadWorkRequest = OneTimeWorkRequestBuilder<UploadEntryWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10000L,
                TimeUnit.MILLISECONDS
            )
            .setInputData(outputData)
            .build()

        // Enqueue a unique work request for uploading the compressed video
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(
                "${entry.journalId}, ${entry.mediaItem?.uri}, upload_entry",
                ExistingWorkPolicy.REPLACE,
                uploadWorkRequest
            )
    }

    /**
     * Turns Transformer's listener callbacks into a flow; each collection builds and starts a new
     * Transformer writing to filePath.
     */
    suspend fun Transformer.Builder.execute(
        transformedMediaItem: EditedMediaItem,
        filePath: String
    ): Flow<TransformResult> = callbackFlow {
        // Each callback sends exactly one result without suspending; the flow never closes itself,
        // so the collector has to cancel it.
        var transformerListener: Transformer.Listener? = object : Transformer.Listener {
            override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                super.onCompleted(composition, exportResult)
                trySend(TransformResult.Success(exportResult))
            }

            override fun onError(
                composition: Composition,
                exportResult: ExportResult,
                exportException: ExportException
            ) {
                super.onError(composition, exportResult, exportException)
                logcat(LogPriority.DEBUG, TAG) {
                    "doWork: failed to transform video, ${exportException.message}"
                }
                FirebaseCrashlytics.getInstance().recordException(exportException)
                trySend(
                    TransformResult.Error(exportException)
                )
            }
        }
        // addListener changes the receiver builder itself before build.
        val transformer = this@execute
            .addListener(
                transformerListener!!
            )
            .build()

        // Starts the export asynchronously; the outcome arrives only through the listener above.
        transformer.start(transformedMediaItem, filePath)

        // Keeps the producer alive until the collector cancels, then cancels the transformer and
        // drops the listener reference.
        awaitClose {
            // remove listener reference
            transformer.cancel()
            transformerListener = null
            channel.close()
        }
    }

    /**
     * Example: a URI ending in "123" gives "compressed123.mp4", and a null URI gives
     * "compressednull.mp4". createNewFile leaves an existing file in place, so a rerun reuses the
     * same path.
     */
    private suspend fun createExternalCacheFile(
        inputUri: Uri?
    ): String = withContext(ioDispatcher) {
        try {
            val outVideoPath =
                File(appContext.externalCacheDir, "compressed${inputUri?.lastPathSegment}.mp4")
            outVideoPath.createNewFile()
            return@withContext outVideoPath.absolutePath ?: EMPTY_PATH_RESULT
        } catch (e: IOException) {
            logcat(LogPriority.DEBUG, TAG) { "doWork: failed to create external cache file" }
            FirebaseCrashlytics.getInstance().recordException(e)

            return@withContext EMPTY_PATH_RESULT
        }
    }


    /**
     * Checks device metadata for height of video selected
     */
    private fun getVideoHeight(inputUri: Uri): Int {
        // Released in finally, so it is freed on every path.
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(appContext, inputUri)
            // Missing metadata yields 0; any failure, including a non-numeric value, also yields
            // 0, which doWork treats as needing scaling.
            val videoHeight =
                retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt() ?: 0
            logcat(LogPriority.DEBUG, TAG) { "doWork: video height: $videoHeight" }
            return videoHeight
        } catch (e: Exception) {
            logcat(LogPriority.DEBUG, TAG) { "doWork: failed to get video height" }
            FirebaseCrashlytics.getInstance().recordException(e)
            return 0
        } finally {
            retriever.release()
        }
    }

    /**
     * Reports a final, non-retrying failure to the upload manager without analytics, then returns
     * the message under the "error" key.
     */
    private suspend fun triggerFailure(errorMessage: String): Result {
        uploadEntryWorkerManager.onUploadEntryFinished(
            successful = false,
            retrying = false,
            uploadId = uploadId,
            sentryMessage = "Failed to transform video for upload $uploadId: $errorMessage",
            sendAnalytics = false
        )
        logcat(LogPriority.DEBUG, TAG) { "doWork: failed to transform video, $errorMessage" }
        val data = Data.Builder()
            .put("error", errorMessage)
            .build()
        return Result.failure(data)
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Tapping the notification opens MainActivity in a fresh task.
        val intent = Intent(appContext, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val notification =
            NotificationUtils(appContext).getDefaultChannelNotification(
                title = "Melmelin",
                body = "Compressing video",
                pendingIntent = PendingIntent.getActivity(
                    appContext,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            ).build()

        // API 34 and later require a foreground service type, so data sync is declared there;
        // earlier versions omit it.
        if (Build.VERSION.SDK_INT >= 34) {
            return ForegroundInfo(
                1,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            return ForegroundInfo(
                1,
                notification
            )
        }
    }

    /**
     * EMPTY_PATH_RESULT marks a failed file creation, and MAX_ATTEMPTS sets the run count after
     * which compression is skipped.
     */
    companion object {
        const val TAG = "TransformVideoWorker"
        const val EMPTY_PATH_RESULT = ""
        const val MAX_ATTEMPTS = 5
    }
}
