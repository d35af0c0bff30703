/*
 * Uploads one pending entry as a multipart request built from its stored JSON metadata and media
 * file, then records the outcome. If the metadata parses to null, the work fails after a report
 * through uploadBatchWorkerManager. An error result reports an unsuccessful completion, marks the
 * pending row RETRY_ENQUEUED and asks WorkManager to retry. On success it advances the receiver's
 * shared uploaded counter and progress notification, marks the row COMPLETED, stores the returned
 * entry locally and deletes the metadata file. Image media files are deleted at once, while a
 * video's file is kept and its path attached to the stored entry.
 */
package com.melmelin.worker

import androidx.work.ListenableWorker
import com.squareup.moshi.JsonAdapter
import com.melmelin.R
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.data.database.tables.TimeMapKeys
import com.melmelin.data.database.tables.UploadState
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.AddEntryPayload
import com.melmelin.domain.model.upload.UploadCompletionPayload
import com.melmelin.feature.uploadmoment.AddMomentViewModel
import java.io.File
import logcat.logcat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads a single entry within the batch upload workflow.
 */
internal suspend fun UploadBatchWorker.uploadEntryWork(
    entry: PendingUploadEntity,
    mediaFile: File,
    metadataFile: File,
): ListenableWorker.Result {
    // Takes the uppercase MIME subtype, so "image/jpeg" becomes "JPEG"; with no media item or MIME
    // type the label is "TEXT".
    val mediaType = entry.mediaItem?.mimeType?.substringAfter("/")?.uppercase() ?: "TEXT"
    val serializedMetaData = entry.uploadMetaData
    val serializedMetaDataAdapter: JsonAdapter<AddMomentViewModel.UploadMetadata> = serializer.moshi
        .adapter(AddMomentViewModel.UploadMetadata::class.java)

    // Only a null result reaches this branch; malformed JSON makes Moshi throw instead.
    val requestMetaData = serializedMetaDataAdapter.fromJson(serializedMetaData) ?: run {
        val message = "Metadata is null for batch $batchId"
        uploadBatchWorkerManager.sendFailureToSentry(message, batchId)
        // Returning failure rather than retry stops WorkManager from rerunning this entry.
        return ListenableWorker.Result.failure()
    }

    // The journal id comes from the pending row rather than from the parsed metadata.
    val entryPayload = AddEntryPayload(
        year = requestMetaData.year,
        month = requestMetaData.month,
        day = requestMetaData.day,
        caption = requestMetaData.caption,
        attachmentType = requestMetaData.attachmentType,
        pets = requestMetaData.pets,
        children = requestMetaData.children,
        privateMode = requestMetaData.privateMode,
        journalId = entry.journalId,
        timestamp = requestMetaData.timestamp,
        sortOrder = requestMetaData.sortOrder
    )

    val requestFile = mediaFile.asRequestBody((entry.mediaItem?.mimeType ?: "*/*").toMediaTypeOrNull())
    // The media goes in the multipart field "file" under the local file's name.
    val body = MultipartBody.Part.createFormData("file", mediaFile.name, requestFile)
    val result = entryRepository.uploadEntry(entry.journalId, entryPayload, body)

    when (result) {
        is Resource.Error -> {
            // The exception may be null, in which case the message logs as "null".
            logcat("UploadBatchWorker") { "Upload failed: ${result.exception?.message}" }
            val failedUploads = UploadCompletionPayload(
                fileType = mediaType,
                fileExt = mediaFile.extension,
                successful = false,
                uploadId = entry.id,
                journalId = entry.journalId,
                clientRef = entry.clientRef,
                enqueueTime = entry.timeMap[TimeMapKeys.ENQUEUE_TIME.key] ?: 0L
            )
            // Report the failed upload to the batch manager.
            uploadBatchWorkerManager.uploadInBatchFinished(failedUploads)

            // Mark the pending upload for retry.
            pendingUploadRepository.updatePendingUpload(entry.copy(uploadState = UploadState.RETRY_ENQUEUED))
            // The file and metadata are not deleted on this path, so a retried run can still read
            // them.
            return ListenableWorker.Result.retry()
        }

        is Resource.Success -> {
            // Now that the upload is successful, increment the uploaded count by 1 in order to display
            // it to the user in the notification
            uploaded += 1
            // Both counts are passed as strings, e.g. "3" and "4" after the third of four uploads.
            val message = appContext.getString(R.string.batch_uploading_entries_notification_message).format(
                uploaded.toString(),
                total.toString()
            )
            // total is converted to Float to avoid integer division; 3 of 4 gives 3 / 4.0 * 100 =
            // 75.
            updateNotification(
                text = message,
                progress = (uploaded / total.toFloat() * 100).toInt(),
                indeterminate = false
            )

            // A null response body counts as not video, so it takes the image branch and yields
            // null, leaving nothing to insert later.
            val isVideo = result.data?.entry?.attachmentType == AttachmentType.VIDEO
            val repositoryEntries = if (isVideo.not()) {
                logcat("UploadBatchWorker") { "Upload successful: Image, removing pending upload" }
                // Update the pending upload state to COMPLETED.
                pendingUploadRepository.updatePendingUpload(entry.copy(uploadState = UploadState.COMPLETED))
                // The file is no longer needed, so delete it
                mediaFile.delete()

                // The uploaded entry is stored as returned by the server
                result.data
            } else {
                // The stored copy keeps the local absolute path in tempAttachment while the
                // server's own entry fields are unchanged.
                logcat("UploadBatchWorker") { "Upload successful: Video, updating entry in database until encoding completes" }
                // For video, keep the local file path on the entry until encoding completes
                result.data?.copy(entry = result.data.entry.copy(
                    tempAttachment = mediaFile.absolutePath,
                )).also {
                    // isVideo being true already means result.data is non-null, so its entryId is
                    // recorded on the pending row.
                    pendingUploadRepository.updatePendingUpload(entry.copy(
                        uploadState = UploadState.COMPLETED,
                        entryId = result.data.entry.entryId
                    ))
                }

            }

            // Report the successful upload to the batch manager.
            val successfulUploads = UploadCompletionPayload(
                fileExt = mediaFile.extension,
                fileType = mediaType,
                successful = true,
                uploadId = entry.id,
                journalId = entry.journalId,
                enqueueTime = entry.timeMap[TimeMapKeys.ENQUEUE_TIME.key] ?: 0L,
                clientRef = entry.clientRef
            )
            // The completion is reported before the entry is inserted locally.
            uploadBatchWorkerManager.uploadInBatchFinished(successfulUploads)

            // A null body skips the insert entirely.
            repositoryEntries?.let { entryRepository.insertFullEntry(it) }

            // Now that the entry is in the database, the metadata file is no longer needed
            metadataFile.delete()
        }
    }

    // Only the success branch reaches here; the failure paths above return early.
    return ListenableWorker.Result.success()
}
