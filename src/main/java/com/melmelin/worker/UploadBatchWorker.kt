/*
 * Runs one upload batch as foreground work. It loads the batch's pending uploads, keeps those in
 * ENQUEUED or RETRY_ENQUEUED state, splits them into videos and images by MIME type, and uploads
 * each group as plain files or as zip packages, depending on the configured mechanism. Each video
 * is first re-encoded with Media3 Transformer to H.264/AAC and scaled down when taller than the
 * configured limit. Each entry gets a JSON metadata file in the cache directory. Any retry Result
 * retries the whole batch, while the success and failure returns report counts through
 * UploadBatchWorkerManager.onBatchFinished.
 */
package com.melmelin.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.hilt.work.HiltWorker
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.Presentation
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.data.database.tables.TimeMapKeys
import com.melmelin.data.database.tables.UploadState
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.di.IoDispatcher
import com.melmelin.di.MainDispatcher
import com.melmelin.domain.model.upload.TransformPayload
import com.melmelin.domain.model.upload.UploadPackage
import com.melmelin.domain.model.upload.ZipPayload
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.extension.createExternalCacheFile
import com.melmelin.extension.execute
import com.melmelin.extension.getFilename
import com.melmelin.extension.getVideoHeight
import com.melmelin.util.NotificationUtils
import com.melmelin.worker.prepareUploadZip as prepareUploadPackages
import com.melmelin.worker.uploadEntryWithZip as uploadZipEntry
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logcat.logcat

@HiltWorker
@OptIn(UnstableApi::class)
class UploadBatchWorker @AssistedInject constructor(
    @Assisted internal val appContext: Context,
    @Assisted private val workerParameters: WorkerParameters,
    internal val entryRepository: EntryRepository,
    internal val pendingUploadRepository: PendingUploadRepository,
    internal val uploadBatchWorkerManager: UploadBatchWorkerManager,
    private val notificationUtils: NotificationUtils,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    internal val serializer: Serializer
) : CoroutineWorker(appContext, workerParameters) {
    /**
     * Counts every pending upload in the batch whatever its state; doWork sets it before any
     * upload starts and passes it to onBatchFinished.
     */
    internal var total = 0
    internal var uploaded = 0

    /**
     * Read from the input data when the worker is constructed; setIdManually can replace it, and
     * doWork fails the run while it is null.
     */
    var batchId: String? = inputData.getString(BATCH_WORKER_BATCH_ID_KEY)

    /**
     * On Android 14 and later the foreground info also declares the data-sync foreground service
     * type; earlier versions get only the id and the notification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val info = getNotification().build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            ForegroundInfo(
                BATCH_WORKER_NOTIFICATION_ID,
                info,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        else ForegroundInfo(BATCH_WORKER_NOTIFICATION_ID, info)
    }

    override suspend fun doWork(): Result {
        // Moves the worker to the foreground with the default preparing notification before any
        // lookup, so the long transcode and upload steps run as foreground work.
        setForegroundAsync(getForegroundInfo())
        // Without a batch id no rows can be found, so the batch is reported finished with an empty
        // id, zero counts and the current time.
        if (batchId == null) {
            logcat(TAG) { "UploadBatchWorker failed, batch id is null" }
            uploadBatchWorkerManager.onBatchFinished("", 0, 0, System.currentTimeMillis())
            val message = "Batch id is null"
            val batchId = batchId
            uploadBatchWorkerManager.sendFailureToSentry(message, batchId)
            return Result.failure()
        }

        val message = appContext.getString(R.string.preparing_entries_for_upload)
        updateNotification(message, 0, true)

        val pendingUploads = pendingUploadRepository.getPendingUploadsByBatch(batchId.toString())
        // Only rows still waiting to upload are processed; rows in other states count toward total
        // but not toward enqueuedCount.
        val enqueuedItems = pendingUploads?.filter {
            it.uploadState == UploadState.ENQUEUED || it.uploadState == UploadState.RETRY_ENQUEUED
        }
        total = pendingUploads?.size ?: 0
        val enqueuedCount = enqueuedItems?.size ?: 0
        // Enqueue time of the first pending upload, reported when the batch finishes.
        val latestEnqueueTime = pendingUploads?.firstOrNull()?.timeMap?.get(TimeMapKeys.ENQUEUE_TIME.key) ?: 0L

        // runAttemptCount starts at 0, so with maxRetries 3 the attempts counted 0 through 3
        // upload and the fifth attempt (count 4) takes the failure branch.
        val maxRetries = LeanplumVariables.uploadMaxRetries
        if (runAttemptCount <= maxRetries) {
            if (!enqueuedItems.isNullOrEmpty()) {
                val videos = mutableListOf<PendingUploadEntity>()
                val images = mutableListOf<PendingUploadEntity>()
                // A mimeType containing "video", such as video/mp4, goes to videos; anything else,
                // including a null mediaItem or mimeType, goes to images.
                for (entry in enqueuedItems) {
                    if (entry.mediaItem?.mimeType?.contains(VIDEO_MIME_TYPE) == true)
                        videos.add(entry)
                    else
                        images.add(entry)
                }

                // Converted on every run; a value that is neither plain nor zip throws
                // IllegalArgumentException before any upload starts, and onBatchFinished is then
                // not called.
                val uploadMechanism = LeanplumVariables.uploadMechanism.toUploadMechanism()
                logcat { "Upload mechanism: $uploadMechanism" }
                // Images finish completely before videos start, because each process call awaits
                // all of its own coroutines.
                val imagesResult = when (uploadMechanism) {
                    UploadMechanism.PLAIN_FILE_UPLOAD -> processImages(images)
                    UploadMechanism.ZIP_UPLOAD -> processImagesAsZip(images)
                    else -> throw IllegalArgumentException("Invalid upload mechanism: $uploadMechanism")
                }
                val videosResult = when (uploadMechanism) {
                    UploadMechanism.PLAIN_FILE_UPLOAD -> processVideos(videos)
                    UploadMechanism.ZIP_UPLOAD -> processVideosAsZip(videos)
                    else -> throw IllegalArgumentException("Invalid upload mechanism: $uploadMechanism")
                }

                val combinedResult = imagesResult + videosResult
                // Result.retry() values compare equal by type, so this finds any retrying entry.
                // One retry makes the whole batch retry without calling onBatchFinished. Entries
                // that returned failure do not change the outcome, and the batch still ends as a
                // success.
                val retryResult = combinedResult.filter { it == Result.retry() }
                if (retryResult.isNotEmpty())
                    return Result.retry()
            } else {
                // Reached when the batch has no rows or none of them is enqueued; the third
                // argument is total minus enqueuedCount, e.g. 4 rows with none enqueued gives 4
                // and 4.
                logcat(TAG) { "UploadBatchWorker failed, no pending uploads found" }
                val failureMessage = "No pending uploads found for $batchId"
                uploadBatchWorkerManager.sendFailureToSentry(failureMessage, batchId)
                uploadBatchWorkerManager.onBatchFinished(
                    batchId.toString(),
                    total,
                    total - enqueuedCount,
                    latestEnqueueTime
                )
                return Result.failure()
            }
        } else {
            // The same counts are reported after too many attempts, e.g. 5 rows with 2 still
            // enqueued gives 5 and 3.
            logcat(TAG) { "UploadBatchWorker failed after $maxRetries attempts" }
            val failureMessage = "UploadBatchWorker failed after $maxRetries attempts"
            uploadBatchWorkerManager.sendFailureToSentry(failureMessage, batchId)
            uploadBatchWorkerManager.onBatchFinished(
                batchId.toString(),
                total,
                total - enqueuedCount,
                latestEnqueueTime
            )
            return Result.failure()
        }

        // On success every row is counted as done, so total is passed for both counts.
        uploadBatchWorkerManager.onBatchFinished(batchId.toString(), total, total, latestEnqueueTime)
        return Result.success()
    }

    /**
     * Works in two phases. All images are prepared in parallel into ZipPayloads holding the entry
     * and a file URI. Only once all are ready are they packaged, and each package is uploaded in
     * its own coroutine. An exception in any child cancels its siblings and leaves this function.
     */
    private suspend fun processImagesAsZip(images: List<PendingUploadEntity>): List<Result> =
        withContext(ioDispatcher) {
            coroutineScope {
                val payload = images.map { image ->
                    async {
                        val (entry, mediaFile, metadataFile) = prepareUpload(image)
                        ZipPayload(entry, Uri.fromFile(mediaFile))
                    }
                }.awaitAll()
                prepareUploadZip(payload).map { uploadPackage ->
                    async {
                        uploadEntryWithZip(
                            uploadPackage.entry,
                            uploadPackage.zip,
                            uploadPackage.mediaFile,
                            uploadPackage.metadataFile
                        )
                    }
                }.awaitAll()
            }
        }

    /**
     * Each entry is prepared and then uploaded in its own coroutine; awaitAll returns the Results
     * in input order, and one exception cancels the rest.
     */
    private suspend fun processImages(entries: List<PendingUploadEntity>): List<Result> =
        withContext(ioDispatcher) {
            coroutineScope {
                entries.map { entry ->
                    async {
                        val (entry, mediaFile, metadataFile) = prepareUpload(entry)
                        uploadEntry(entry, mediaFile, metadataFile)
                    }
                }.awaitAll()
            }
        }


    /**
     * The media type is the text before the first slash, e.g. "video" from video/mp4. For videos
     * the transcoded cache file becomes the media file. All other types use the original URI's
     * path directly, and a URI without a path throws on the non-null assertion.
     */
    private suspend fun prepareUpload(entry: PendingUploadEntity): Triple<PendingUploadEntity, File, File> =
        withContext(ioDispatcher) {
            val rawUri = entry.mediaItem?.path?.toUri() ?: Uri.EMPTY
            val mediaType = entry.mediaItem?.mimeType?.split(MIME_TYPE_DELIMITER)?.first()
            val mediaFile = when (mediaType) {
                VIDEO_MIME_TYPE -> {
                    val transformFiles = prepareTransformFiles(rawUri)
                    val transformResult = transformVideo(transformFiles)
                    File(transformFiles.filePath)
                }

                else -> File(rawUri.path!!)
            }
            // The metadata name comes from the original media URI, not from the transcoded file.
            val metadataFile = createMetadataFile(entry, rawUri)
            Triple(entry, mediaFile, metadataFile)
        }

    /**
     * The name is the display name up to the first dot plus "metadata.json", e.g. IMG_1.jpg gives
     * IMG_1metadata.json in cacheDir. Two media sharing that prefix write to the same file, and an
     * existing file is overwritten. The content is uploadMetaData encoded as UTF-8.
     */
    internal fun createMetadataFile(entry: PendingUploadEntity, mediaFile: Uri): File {
        val fileName = mediaFile.getFilename(appContext).split(FILENAME_DELIMITER).first()
            .plus("metadata.json")
        val metaFile = File(appContext.cacheDir, fileName)
        FileOutputStream(metaFile).use { outputStream ->
            outputStream.write(entry.uploadMetaData.toByteArray())
        }
        return metaFile
    }

    /**
     * Same two-phase flow as processImagesAsZip, but prepareUpload transcodes each video first, so
     * the packages hold the compressed files.
     */
    private suspend fun processVideosAsZip(uploads: List<PendingUploadEntity>): List<Result> =
        withContext(ioDispatcher) {
            coroutineScope {
                val payload = uploads.map { upload ->
                    async {
                        val (entry, mediaFile, metaFile) = prepareUpload(upload)
                        ZipPayload(entry, Uri.fromFile(mediaFile))
                    }
                }.awaitAll()
                prepareUploadZip(payload).map { uploadPackage ->
                    async {
                        uploadEntryWithZip(
                            uploadPackage.entry,
                            uploadPackage.zip,
                            uploadPackage.mediaFile,
                            uploadPackage.metadataFile
                        )
                    }
                }.awaitAll()
            }
        }

    /**
     * Plain variant for videos: each upload is transcoded, then uploaded, in its own coroutine.
     */
    private suspend fun processVideos(uploads: List<PendingUploadEntity>): List<Result> =
        withContext(ioDispatcher) {
            coroutineScope {
                uploads.map { upload ->
                    async {
                        val (entry, mediaFile, metaFile) = prepareUpload(upload)
                        uploadEntry(entry, mediaFile, metaFile)
                    }
                }.awaitAll()
            }
        }

    private suspend fun prepareUploadZip(allData: List<ZipPayload>): List<UploadPackage> =
        withContext(ioDispatcher) {
            // The helper keeps input order and length. A null slot drops that entry, and it then
            // produces no Result at all.
            prepareUploadPackages(allData).filterNotNull()
        }

    /**
     * Runs uploadEntryWork on the IO dispatcher; its Result is what doWork checks for a retry.
     */
    internal suspend fun uploadEntry(
        entry: PendingUploadEntity,
        mediaFile: File,
        metadataFile: File
    ): Result =
        withContext(ioDispatcher) {
            uploadEntryWork(entry, mediaFile, metadataFile)
        }

    /**
     * Passes the package's zip together with the separate media and metadata files to the imported
     * zip upload helper.
     */
    private suspend fun uploadEntryWithZip(
        entry: PendingUploadEntity,
        zip: File,
        mediaFile: File,
        metadataFile: File
    ): Result = withContext(ioDispatcher) {
        uploadZipEntry(entry, zip, mediaFile, metadataFile)
    }


    /**
     * The output name is "compressed" plus the URI's last path segment plus ".mp4", e.g. a URI
     * ending in 42 gives compressed42.mp4 in the external cache. The source height decides whether
     * a downscale effect is attached.
     */
    internal suspend fun prepareTransformFiles(uri: Uri): TransformPayload {
        val fileName = FILENAME_PREFIX.plus(uri.lastPathSegment).plus(FILENAME_SUFFIX)
        val transformedFilePath = appContext.createExternalCacheFile(ioDispatcher, fileName)
        val mediaItem = MediaItem.fromUri(uri)

        val videoHeight = uri.getVideoHeight(ioDispatcher, appContext)
        val transformedMediaItem = getOutputContainer(mediaItem, videoHeight)
        return TransformPayload(transformedMediaItem, transformedFilePath)
    }

    /**
     * Builds and starts the Transformer on the main dispatcher and suspends until the flow from
     * execute emits its first value, which is returned.
     */
    internal suspend fun transformVideo(payload: TransformPayload): TransformResult =
        withContext(mainDispatcher) {
            val transformer = getTransformerBuilder().execute(
                payload.transformedMediaItem,
                payload.filePath
            ).first()
            transformer
        }

    /**
     * Scales to maxHeight when the source is taller or its height is unknown (0). With maxHeight
     * 720, a 1080-high video becomes 720 high with its width scaled to keep the aspect ratio,
     * while a 480-high video is left unchanged.
     */
    private fun getOutputContainer(mediaItem: MediaItem, videoHeight: Int): EditedMediaItem {
        val maxHeight = LeanplumVariables.videoMaxHeight
        val builder = EditedMediaItem.Builder(mediaItem)
        if (videoHeight > maxHeight || videoHeight == NO_VIDEO_HEIGHT)
            builder.setEffects(Effects(listOf(), listOf(Presentation.createForHeight(maxHeight))))
        return builder.build()
    }

    /**
     * Requests H.264 level 3.1. The Constrained Baseline profile constant exists only from API 27,
     * so older devices ask for Baseline.
     */
    private fun getEncoderSettings(): VideoEncoderSettings {
        val builder = VideoEncoderSettings.Builder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            builder.setEncodingProfileLevel(CodecProfileLevel.AVCProfileConstrainedBaseline, CodecProfileLevel.AVCLevel31)
        } else {
            builder.setEncodingProfileLevel(CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel31)
        }

        return builder.build()
    }

    /**
     * Hands the requested settings to Media3's default encoder factory used by the Transformer.
     */
    private fun getEncoderFactory(encoderSettings: VideoEncoderSettings): DefaultEncoderFactory {
        val builder = DefaultEncoderFactory.Builder(appContext)
        builder.setRequestedVideoEncoderSettings(encoderSettings)
        return builder.build()
    }

    /**
     * Fixes the output to AAC audio and H.264 video, matching the .mp4 name given to the output
     * file.
     */
    private fun getTransformerBuilder(): Transformer.Builder {
        return Transformer.Builder(appContext)
            .setEncoderFactory(getEncoderFactory(getEncoderSettings()))
            .setAudioMimeType(MimeTypes.AUDIO_AAC)
            .setVideoMimeType(MimeTypes.VIDEO_H264)
    }

    /**
     * Posts under the same id as the foreground notification, so it replaces that notification's
     * text and progress.
     */
    internal fun updateNotification(text: String, progress: Int, indeterminate: Boolean) {
        val notification = getNotification(text, progress, indeterminate)
        notificationUtils.notify(BATCH_WORKER_NOTIFICATION_ID, notification)
    }

    /**
     * The defaults match the initial preparing state that getForegroundInfo shows. Tapping opens
     * MainActivity in a fresh task. Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse
     * and update the same PendingIntent, and FLAG_IMMUTABLE is required from Android 12.
     */
    private fun getNotification(
        text: String = appContext.getString(R.string.preparing_entries_for_upload),
        progress: Int = 0,
        indeterminate: Boolean = true
    ): NotificationCompat.Builder {
        val intent = Intent(appContext, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        return notificationUtils.getUploadChannelNotification(
            NOTIFICATION_TITLE,
            text,
            PendingIntent.getActivity(
                appContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ),
            progress,
            indeterminate
        )
    }

    /**
     * Writes the shared value that the next doWork call reads to choose between plain and zip
     * uploads.
     */
    fun updateLeanplumUploadMechanism(mechanism: String) {
        LeanplumVariables.uploadMechanism = mechanism
    }

    /**
     * Replaces the id taken from input data; it only matters if called before doWork reads
     * batchId.
     */
    fun setIdManually(id: String) {
        batchId = id
    }

    companion object {
        private const val TAG = "UploadBatchWorker"
        /**
         * Shared by the foreground info and progress updates, so both target one notification.
         */
        private const val BATCH_WORKER_NOTIFICATION_ID = 100
        const val BATCH_WORKER_BATCH_ID_KEY = "batch_id"
        const val EMPTY_PATH_RESULT = ""
        private const val NOTIFICATION_TITLE = "Memorybox"

        private const val FILENAME_PREFIX = "compressed"
        /**
         * Only the part before the first dot is kept, so a.b.jpg gives a.
         */
        private const val FILENAME_DELIMITER = "."
        private const val FILENAME_SUFFIX = ".mp4"
        const val MIME_TYPE_DELIMITER = "/"
        /**
         * A height equal to this is treated as unknown and forces downscaling.
         */
        private const val NO_VIDEO_HEIGHT = 0
        const val TEXT_MEDIA_TYPE = "TEXT"
        /**
         * doWork matches it with contains on the whole MIME type, while prepareUpload compares it
         * with the type part before the slash.
         */
        private const val VIDEO_MIME_TYPE = "video"
    }
}
