/*
 * Extension on UploadBatchWorker that uses its repositories, notification updater and shared
 * uploaded/total counters. The ZIP is sent to the entry repository, and the result decides the
 * path. A failed upload reports an unsuccessful payload, marks the pending row for retry and
 * leaves all temp files in place. A successful upload bumps the counter, refreshes progress,
 * settles the pending row according to attachment type, reports success, stores the returned entry
 * and deletes the metadata and ZIP files.
 */
package com.melmelin.worker

import androidx.work.ListenableWorker
import com.melmelin.R
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.data.database.tables.TimeMapKeys
import com.melmelin.data.database.tables.UploadState
import com.melmelin.data.database.types.FullEntry
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.upload.UploadCompletionPayload
import logcat.LogPriority
import logcat.logcat
import java.io.File

/**
 * Uploads a single entry using a ZIP file containing metadata and media.
 *
 * On success, the server-returned [FullEntry] is stored locally and the temp files are cleaned up.
 * On failure, the pending upload is set to [UploadState.RETRY_ENQUEUED] and a retry is requested.
 */
suspend fun UploadBatchWorker.uploadEntryWithZip(
    entry: PendingUploadEntity,
    zipFile: File,
    mediaFile: File,
    metadataFile: File
): ListenableWorker.Result {
    // Takes the MIME subtype in upper case, e.g. "image/jpeg" gives "JPEG"; an entry with no media
    // item reports "TEXT".
    val mimeType = entry.mediaItem?.mimeType?.substringAfter("/")?.uppercase() ?: "TEXT"
    val response = entryRepository.uploadEntryWithZip(journalId = entry.journalId, file = zipFile)

    // Any Resource other than Success takes this path.
    if (response !is Resource.Success) {
        logcat("UploadBatchWorker", LogPriority.DEBUG) { "Upload failed: ${response.exception?.message}" }
        // A missing enqueue time in timeMap is reported as 0.
        val payload = UploadCompletionPayload(
            successful = false,
            uploadId = entry.id,
            journalId = entry.journalId,
            fileType = mimeType,
            fileExt = mediaFile.extension,
            clientRef = entry.clientRef,
            enqueueTime = entry.timeMap[TimeMapKeys.ENQUEUE_TIME.key] ?: 0L,
        )
        uploadBatchWorkerManager.uploadInBatchFinished(payload)
        val pendingUpload = entry.copy(
            uploadState = UploadState.RETRY_ENQUEUED,
        )
        pendingUploadRepository.updatePendingUpload(pendingUpload)
        return ListenableWorker.Result.retry()
    }

    uploaded++
    val uploadingEntriesNotificationMessage = appContext.getString(R.string.batch_uploading_entries_notification_message)
    // The format string takes the counts as strings, e.g. 3 of 4 uploaded shows progress 75.
    val contentText = String.format(uploadingEntriesNotificationMessage, uploaded.toString(), total.toString())
    updateNotification(
        text = contentText,
        progress = (uploaded.toFloat() / total.toFloat() * 100).toInt(),
        indeterminate = false
    )

    val fullEntry = response.data
    val updatedFullEntry =
        if (fullEntry?.entry?.attachmentType != AttachmentType.VIDEO) {
            logcat("UploadBatchWorker", LogPriority.DEBUG) { "Upload successful: Image, removing pending upload" }
            pendingUploadRepository.deletePendingUploadById(entry.id)
            mediaFile.delete()
            fullEntry
        } else {
            logcat("UploadBatchWorker", LogPriority.DEBUG) {
                "Upload successful: Video, updating entry in database until encoding completes"
            }
            // For video the pending row is kept, linked to the server entryId, and the media file
            // is not deleted.
            val newPendingUpload = entry.copy(entryId = fullEntry.entry.entryId)
            pendingUploadRepository.updatePendingUpload(newPendingUpload)
            // Point the returned entry at the local media file while the video is still encoding.
            fullEntry.copy(entry = fullEntry.entry.copy(tempAttachment = mediaFile.absolutePath))
        }

    val payload = UploadCompletionPayload(
        successful = true,
        uploadId = entry.id,
        journalId = entry.journalId,
        fileType = mimeType,
        fileExt = mediaFile.extension,
        clientRef = entry.clientRef,
        enqueueTime = entry.timeMap[TimeMapKeys.ENQUEUE_TIME.key] ?: 0L,
    )
    uploadBatchWorkerManager.uploadInBatchFinished(payload)
    // With no server entry nothing is inserted, but the temp files are still removed.
    if (updatedFullEntry == null) {
        metadataFile.delete()
        zipFile.delete()
        return ListenableWorker.Result.success()
    }
    entryRepository.insertFullEntry(updatedFullEntry)
    metadataFile.delete()
    zipFile.delete()
    return ListenableWorker.Result.success()
}
