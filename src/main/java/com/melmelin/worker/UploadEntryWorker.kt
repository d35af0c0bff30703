/*
 * Runs a single pending entry upload as a WorkManager job in the foreground, with a notification.
 * doWork takes the upload id from the input data and loads the pending row. It turns the row's
 * media Uri into a local File and uses LeanplumVariables.uploadMechanism to choose between a plain
 * multipart upload and a zip upload. Both paths check the file extension, write the stored
 * metadata JSON to a cache file and send the request through EntryRepository. On success they save
 * the returned entry locally and delete temporary files; on a network error they mark the row
 * RETRY_ENQUEUED and return Result.retry() so WorkManager runs the job again until the attempt
 * cap.
 */
package com.melmelin.worker

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.net.Uri
import android.os.Build

import androidx.core.net.toFile
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melmelin.MainActivity
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.data.database.tables.UploadState
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.AddEntryPayload
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.recordException
import com.melmelin.extension.createMediaFile
import com.melmelin.extension.getFilename
import com.melmelin.extension.isFileInCacheDir
import com.melmelin.feature.uploadmoment.AddMomentViewModel
import com.melmelin.util.NotificationUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import logcat.logcat

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * appContext and workerParameters come from the WorkManager worker factory through assisted
 * injection; every other dependency is supplied by the DI graph.
 */
class UploadEntryWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val workerParameters: WorkerParameters,
    private val entryRepository: EntryRepository,
    private val uploadEntryWorkerManager: UploadEntryWorkerManager,
    private val pendingUploadRepository: PendingUploadRepository,
    private val notificationUtils: NotificationUtils,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val serializer: Serializer,
    private val analytics: Analytics
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Read once when the worker is built; -1 is the sentinel for "no upload_id in the input data",
     * and doWork fails immediately when it still holds -1.
     */
    private var uploadId: Long = inputData.getLong("upload_id", -1L)

    /**
     * Compared against the lowercased extension only; the file contents are never inspected.
     */
    private val supportedImages = listOf("jpg", "jpeg", "png", "gif", "bmp", "tif")
    /**
     * Checked together with supportedImages in checkFileSupported, so which list an extension sits
     * in does not change whether it is accepted.
     */
    private val supportedVideos = listOf(
        "avi",
        "mov",
        "mp4",
        "mpg",
        "wmv",
        "divx",
        "3gp",
        "3gpp",
        "aac",
        "flv",
        "ogg",
        "vob",
        "asf",
        "mxf",
        "wav",
        "webm",
        "m4v",
        "mts",
        "mpeg"
    )

    /**
     * Everything runs on ioDispatcher. The order is attempt cap, then upload id, then the pending
     * row, then the local file, then the upload mechanism. Each failed check reports to the
     * manager, records to Crashlytics and returns failure with an "error" key in the output data.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // Start foreground service
        setForegroundAsync(getForegroundInfo())

        // runAttemptCount starts at 0, so a cap of 3 allows attempts 0 to 3, four runs in all; the
        // fifth run (count 4) goes to the max-attempts branch.
        if (runAttemptCount <= LeanplumVariables.uploadMaxRetries) {
            // A null result means no pending row exists for the id, for example because it was
            // already removed, and it is handled by the entry-null branch further down.
            val entry = if (uploadId != -1L) {
                pendingUploadRepository.getPendingUploadById(uploadId)
            } else {
                // retrying = false tells the manager that this upload is finished for good; no
                // retry follows a failure result.
                uploadEntryWorkerManager.onUploadEntryFinished(
                    successful = false,
                    retrying = false,
                    uploadId = uploadId,
                    sentryMessage = "Invalid media upload id: $uploadId",
                    sendAnalytics = false
                )
                logcat(TAG) { "doWork, invalid upload id" }
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Invalid upload id: $uploadId")
                )
                val data = Data.Builder()
                    .put("error", "Invalid upload id")
                    .build()
                return@withContext Result.failure(data)
            }

            if (entry != null) {

                // A missing mediaItem or uri leaves mediaUri null, which makes mediaFile null and
                // leads to the "Media file is null" failure.
                val mediaUri = entry.mediaItem?.uri
                val mediaFile =
                    if (mediaUri?.scheme == ContentResolver.SCHEME_FILE) {
                        if (mediaUri.toFile().isFileInCacheDir(appContext)) {
                            mediaUri.toFile()
                        } else {
                            mediaUri.createMediaFile(appContext)
                        }
                    } else {
                        mediaUri?.createMediaFile(appContext)
                    }

                if (mediaFile != null) {
                    // The string variable is converted on every run, so a change made through
                    // updateLeanplumUploadMechanism takes effect on the next doWork.
                    when (val uploadMechanism =
                        LeanplumVariables.uploadMechanism.toUploadMechanism()) {
                        UploadMechanism.PLAIN_FILE_UPLOAD -> {
                            logcat { "doWork, plain file upload" }
                            return@withContext startUpload(entry, mediaFile)
                        }

                        UploadMechanism.ZIP_UPLOAD -> {
                            logcat { "doWork, zip upload" }
                            return@withContext startUploadAsZip(entry, mediaFile)
                        }

                        else -> {
                            // error() throws IllegalStateException out of doWork instead of
                            // returning a Result with error data.
                            error("Invalid upload mechanism: $uploadMechanism")
                        }
                    }
                } else {
                    logcat(TAG) { "doWork, media file is null" }
                    uploadEntryWorkerManager.onUploadEntryFinished(
                        successful = false,
                        retrying = false,
                        uploadId = uploadId,
                        sentryMessage = "Media file is null for media upload $uploadId",
                        sendAnalytics = false
                    )
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("Media file is null for upload id: $uploadId")
                    )
                    val data = Data.Builder()
                        .put("error", "Media file is null")
                        .build()
                    return@withContext Result.failure(data)
                }

            } else {
                uploadEntryWorkerManager.onUploadEntryFinished(
                    successful = false,
                    retrying = false,
                    uploadId = uploadId,
                    sentryMessage = "Entry is null for media upload $uploadId",
                    sendAnalytics = false
                )
                logcat(TAG) { "doWork, entry is null" }
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Entry is null for upload id: $uploadId")
                )
                val data = Data.Builder()
                    .put("error", "Entry is null")
                    .build()
                return@withContext Result.failure(data)
            }
        } else {
            // This is the only failure in doWork that passes sendAnalytics = true; it fires once
            // retries have been used up.
            uploadEntryWorkerManager.onUploadEntryFinished(
                successful = false,
                retrying = false,
                uploadId = uploadId,
                sentryMessage = "Max attempts reached for media upload $uploadId",
                sendAnalytics = true
            )

            logcat(TAG) { "doWork, max attempts reached" }

            FirebaseCrashlytics.getInstance().recordException(
                Exception("Max attempts reached for upload id: $uploadId")
            )
            val data = Data.Builder()
                .put("error", "Max attempts reached")
                .build()
            return@withContext Result.failure(data)
        }
    }

    /**
     * Every exception from the extension check, metadata writing or uploadEntry, including JSON
     * parse errors, is caught here and turned into a permanent failure with no retry.
     */
    private suspend fun startUpload(
        entry: PendingUploadEntity,
        mediaFile: File
    ): Result = withContext(ioDispatcher) {

        try {

            if (mediaFile.checkFileSupported()) {
                val metadataFile = createMetadataFile(entry)
                return@withContext uploadEntry(
                    entry = entry,
                    mediaFile = mediaFile,
                    metadataFile = metadataFile
                )
            } else {
                logcat(TAG) { "doWork, file type not supported" }
                uploadEntryWorkerManager.onUploadEntryFinished(
                    false,
                    retrying = false,
                    uploadId,
                    "File type ${mediaFile.extension} not supported for media upload $uploadId",
                    sendAnalytics = false
                )
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("File type not supported for upload id: $uploadId")
                )
                val data = Data.Builder()
                    .put("error", "File type not supported")
                    .build()
                return@withContext Result.failure(data)
            }
        } catch (exception: Exception) {
            logcat(TAG) { "doWork, exception: ${exception.message}" }
            uploadEntryWorkerManager.onUploadEntryFinished(
                successful = false,
                retrying = false,
                uploadId,
                "Exception ${exception.message} caught while starting plain media upload $uploadId",
                sendAnalytics = false
            )
            FirebaseCrashlytics.getInstance()
                .recordException(Exception(exception))
            val data = Data.Builder()
                .put("error", exception.message.toString())
                .build()
            return@withContext Result.failure(data)
        }
    }

    /**
     * Same checks and exception handling as startUpload, but the media and metadata files are
     * first packed into one zip, which is sent instead of a multipart form.
     */
    private suspend fun startUploadAsZip(
        entry: PendingUploadEntity,
        mediaFile: File
    ): Result = withContext(ioDispatcher) {

        try {

            if (mediaFile.checkFileSupported()) {
                val metadataFile = createMetadataFile(entry)
                // Both the metadataFile and the zip are created in the cache directory before any
                // network call, and they are deleted only on success.
                val zipFile = getZip(mediaFile = mediaFile, metadataFile = metadataFile)
                return@withContext uploadEntryAsZip(
                    entry = entry,
                    zip = zipFile,
                    mediaFile = mediaFile,
                    metadataFile = metadataFile
                )
            } else {
                logcat(TAG) { "doWork, file type not supported" }
                uploadEntryWorkerManager.onUploadEntryFinished(
                    false,
                    retrying = false,
                    uploadId,
                    "File type ${mediaFile.extension} not supported for media upload $uploadId",
                    sendAnalytics = false
                )
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("File type not supported for upload id: $uploadId")
                )
                val data = Data.Builder()
                    .put("error", "File type not supported")
                    .build()
                return@withContext Result.failure(data)
            }
        } catch (exception: Exception) {
            logcat(TAG) { "doWork, exception: ${exception.message}" }
            uploadEntryWorkerManager.onUploadEntryFinished(
                successful = false,
                retrying = false,
                uploadId,
                "Exception ${exception.message} caught while starting zip media upload for $uploadId",
                sendAnalytics = false
            )
            FirebaseCrashlytics.getInstance()
                .recordException(Exception(exception))
            val data = Data.Builder()
                .put("error", exception.message.toString())
                .build()
            return@withContext Result.failure(data)
        }
    }

    /**
     * result stays null only when the metadata JSON parses to null. In that case a Sentry failure
     * event is sent and a plain failure is returned without calling onUploadEntryFinished.
     */
    private suspend fun uploadEntry(
        entry: PendingUploadEntity,
        mediaFile: File,
        metadataFile: File
    ): Result = withContext(ioDispatcher) {

        var result: Result? = null
        // Moshi returns null for the literal JSON null and throws on malformed JSON; a throw
        // reaches the catch block in startUpload.
        val metadata = serializer.moshi.adapter(AddMomentViewModel.UploadMetadata::class.java)
            .fromJson(entry.uploadMetaData)

        if (metadata != null) {

            val payload = AddEntryPayload(
                journalId = entry.journalId,
                year = metadata.year,
                month = metadata.month,
                day = metadata.day,
                timestamp = metadata.timestamp,
                sortOrder = metadata.sortOrder,
                caption = metadata.caption,
                attachmentType = metadata.attachmentType,
                children = metadata.children,
                pets = metadata.pets,
                privateMode = metadata.privateMode
            )

            val requestFile =
                mediaFile.asRequestBody((entry.mediaItem?.mimeType ?: "*/*").toMediaTypeOrNull())

            // The multipart field name is "file" and the uploaded filename is the local file's own
            // name.
            val mediaBody = MultipartBody.Part.createFormData(
                "file",
                mediaFile.name,
                requestFile
            )

            val addEntryResponse = entryRepository.uploadEntry(
                journalId = entry.journalId,
                payload = payload,
                file = mediaBody
            )

            when (addEntryResponse) {
                is Resource.Error -> {
                    logcat(TAG) { "doWork, api exception: ${addEntryResponse.exception}" }
                    // The row is marked RETRY_ENQUEUED before the retry result is returned, so its
                    // stored state matches what WorkManager will do next.
                    pendingUploadRepository.updatePendingUpload(
                        entry.copy(uploadState = UploadState.RETRY_ENQUEUED)
                    )
                    uploadEntryWorkerManager.onUploadEntryFinished(false, true, uploadId, "", false)

                    if (addEntryResponse.exception is ApiErrorException) {
                        addEntryResponse.exception.recordException()
                    }
                    // WorkManager runs doWork again after its backoff with runAttemptCount one
                    // higher, which is how the cap check at the top is eventually reached.
                    result = Result.retry()
                }

                is Resource.Success -> {
                    // data may be null; in that case the non-video branch is taken, the media file
                    // is deleted and nothing is inserted, yet the run still counts as a success.
                    var updatedFullEntry = addEntryResponse.data

                    // Video uploads keep the local file. The pending row records the server
                    // entryId, and the saved entry's tempAttachment points at the file's absolute
                    // path so the local copy stays reachable.
                    updatedFullEntry = if (updatedFullEntry?.entry?.attachmentType ==
                        AttachmentType.VIDEO
                    ) {
                        pendingUploadRepository.updatePendingUpload(
                            entry.copy(
                                entryId = updatedFullEntry.entry.entryId
                            )
                        )

                        updatedFullEntry.copy(
                            entry = updatedFullEntry.entry.copy(
                                tempAttachment = mediaFile.absolutePath
                            )
                        )
                    } else {
                        // Non-video media is removed right after a successful upload; the result
                        // of delete() is ignored.
                        mediaFile.delete()
                        updatedFullEntry
                    }

                    updatedFullEntry?.let {
                        entryRepository.insertFullEntry(it)
                    }

                    // The metadata file is always deleted after success, whatever the attachment
                    // type.
                    metadataFile.delete()

                    uploadEntryWorkerManager.onUploadEntryFinished(true, false, uploadId, "", false)
                    result = Result.success()
                }

            }
        }

        if (result == null) {
            analytics.sendUploadFailureSentryEvent(
                message = "Metadata is null for media upload $uploadId",
                filePath = entry.mediaItem?.uri?.path
            )
        }

        return@withContext result ?: Result.failure()
    }

    /**
     * Mirrors uploadEntry's success and error handling, but the metadata travels inside the zip,
     * so no payload is built here.
     */
    private suspend fun uploadEntryAsZip(
        entry: PendingUploadEntity,
        zip: File,
        mediaFile: File,
        metadataFile: File
    ) = withContext(ioDispatcher) {

        when (val addEntryResponse = entryRepository.uploadEntryWithZip(
            journalId = entry.journalId,
            file = zip
        )) {
            is Resource.Error -> {
                logcat(TAG) { "doWork, api exception: ${addEntryResponse.exception}" }
                pendingUploadRepository.updatePendingUpload(
                    entry.copy(uploadState = UploadState.RETRY_ENQUEUED)
                )
                uploadEntryWorkerManager.onUploadEntryFinished(false, true, uploadId, "", false)

                if (addEntryResponse.exception is ApiErrorException) {
                    addEntryResponse.exception.recordException()
                }
                // Retry state is set the same way as in the plain path, so both mechanisms share
                // one retry cap.
                return@withContext Result.retry()
            }

            is Resource.Success -> {
                var updatedFullEntry = addEntryResponse.data

                updatedFullEntry = if (updatedFullEntry?.entry?.attachmentType ==
                    AttachmentType.VIDEO
                ) {
                    pendingUploadRepository.updatePendingUpload(
                        entry.copy(
                            entryId = updatedFullEntry.entry.entryId
                        )
                    )

                    updatedFullEntry.copy(
                        entry = updatedFullEntry.entry.copy(
                            tempAttachment = mediaFile.absolutePath
                        )
                    )
                } else {
                    mediaFile.delete()
                    updatedFullEntry
                }

                updatedFullEntry?.let {
                    entryRepository.insertFullEntry(it)
                }

                metadataFile.delete()
                // The zip is only a transport container, so it is always deleted after a
                // successful upload; on error it stays in the cache.
                zip.delete()

                // Unlike the plain path, a successful zip upload passes sendAnalytics = true.
                uploadEntryWorkerManager.onUploadEntryFinished(true, false, uploadId, "", true)
                return@withContext Result.success()
            }
        }
    }

    /**
     * The stored uploadMetaData string is copied as-is into a cache file so it can travel
     * alongside the media.
     */
    private fun createMetadataFile(entry: PendingUploadEntity): File {

        // The file name is the media Uri's filename with METADATA_FILENAME appended directly and
        // no separator, so the same media always maps to the same file, which is overwritten on
        // each run.
        val file = File(
            appContext.cacheDir,
            "${Uri.parse(entry.mediaItem?.uri.toString()).getFilename(appContext)}$METADATA_FILENAME"
        )

        // use closes the stream even if write throws. toByteArray encodes as UTF-8, and the Sentry
        // wrapper only instruments the write.
        SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { outputStream ->
            outputStream.write(entry.uploadMetaData.toByteArray())
        }

        return file
    }

    /**
     * Returns a zip in the cache directory holding the media file and the metadata file as two
     * top-level entries.
     */
    private fun getZip(
        mediaFile: File,
        metadataFile: File
    ): File {
        // The name is the media name plus ZIP_FILENAME with no separator, so "clip.mp4" becomes
        // "clip.mp4entry.zip".
        val zipFile = File(
            appContext.cacheDir,
            "${mediaFile.name}$ZIP_FILENAME"
        )

        val out = ZipOutputStream(
            BufferedOutputStream(SentryFileOutputStream.Factory.create(FileOutputStream(zipFile), zipFile))
        )

        val filesToZip = listOf(mediaFile, metadataFile)

        // The media file goes in first, then the metadata, each stored under its bare file name.
        // Each file is streamed into the zip in chunks, videos included.
        for (file in filesToZip) {
            out.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { input -> input.copyTo(out) }
            // Complete the entry
            out.closeEntry()
        }

        // Closing writes the zip's central directory; the file is only a valid archive after this
        // call.
        out.close()
        return zipFile
    }

    /**
     * Decided by the extension alone; a name with no dot has an empty extension and is rejected.
     */
    private fun File.checkFileSupported(): Boolean {
        this@UploadEntryWorker.logcat { "checkFileSupported: $extension" }

        // Lowercasing makes "PHOTO.JPG" match "jpg". Only the text after the last dot is checked,
        // so "a.tar.mp4" is treated as "mp4".
        return extension.lowercase() in supportedImages || extension.lowercase() in supportedVideos
    }

    /**
     * Builds a fresh NotificationUtils instead of using the injected one; tapping the notification
     * opens MainActivity in a cleared task.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationUtils = NotificationUtils(appContext)
        val intent = Intent(appContext, MainActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions. With request
        // code 0 and FLAG_UPDATE_CURRENT, the intent is updated in place when it is requested
        // again.
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ appContext,
            /* requestCode =  */ 0,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = notificationUtils.getDefaultChannelNotification(
            title = "Melmelin",
            body = "Uploading entries",
            pendingIntent = pendingIntent
        ).build()

        // From Android 14, a foreground service has to declare its type, so data sync is passed
        // there; older versions use the two-argument constructor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                /* notificationId = */ 1,
                /* notification = */ builder,
                /* foregroundServiceType = */ FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                1,
                builder
            )
        }
    }

    /**
     * Writes a process-wide variable, so it changes the mechanism for every later doWork in the
     * process, not only this worker's.
     */
    fun updateLeanplumUploadMechanism(mechanism: String) {
        LeanplumVariables.uploadMechanism = mechanism
    }

    /**
     * Replaces the id read from the input data; it only affects a doWork call that starts after
     * it.
     */
    fun setIdManually(id: Long) {
        uploadId = id
    }

    /**
     * ZIP_FILENAME and METADATA_FILENAME are suffixes appended to other file names, not complete
     * names.
     */
    companion object {
        const val ZIP_FILENAME = "entry.zip"
        const val METADATA_FILENAME = "metadata.json"
        const val TAG = "UploadEntryWorker"
    }
}
