/*
 * Polls the server encoding status for each pending upload that has an entry id, and keeps
 * WorkManager retrying until no pending upload carries an encoding status. Terminal statuses
 * delete the cached temporary attachment, refresh the entry and remove the pending row. Queued or
 * in-progress jobs have their status saved back instead. Once too many attempts have run, the
 * worker cleans up and fails.
 */
package com.melmelin.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melmelin.data.database.tables.EncodingJobStatus
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PendingUploadRepository
import com.melmelin.extension.isFileInCacheDir
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class EncodingStatusWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val workerParameters: WorkerParameters,
    private val entryRepository: EntryRepository,
    private val pendingUploadRepository: PendingUploadRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(appContext, workerParameters) {

    companion object {
        private const val TAG = "EncodingStatusWorker"
        private const val MAX_ATTEMPTS = 20
    }

    override suspend fun doWork(): Result = withContext(ioDispatcher) {

        // Takes one snapshot of the pending uploads, treats a null list as empty and skips rows
        // without an entry id.
        val processList = pendingUploadRepository.getPendingUploadsFlow().first()
            ?.filter { it.entryId != null }
            ?: emptyList()

        if (processList.isEmpty()) {
            return@withContext Result.success()
        }

        for (pendingUpload in processList) {
            pendingUpload.entryId?.let {  entryId ->
                val encodingStatusCode =
                    entryRepository.getEntryEncodingStatus(entryId).code()
                // Only the HTTP code is read, so 202 becomes ENQUEUED and a code such as 404 falls
                // to UNKNOWN.
                val jobStatus = when (encodingStatusCode) {
                    200 -> EncodingJobStatus.COMPLETE
                    201 -> EncodingJobStatus.IN_PROGRESS
                    202 -> EncodingJobStatus.ENQUEUED
                    400 -> EncodingJobStatus.BAD_INPUT_FILE
                    500 -> EncodingJobStatus.ERROR
                    else -> EncodingJobStatus.UNKNOWN
                }
                when (jobStatus) {
                    // Every status except IN_PROGRESS and ENQUEUED is final, so the upload is
                    // cleaned up rather than polled again.
                    EncodingJobStatus.COMPLETE,
                    EncodingJobStatus.BAD_INPUT_FILE,
                    EncodingJobStatus.ERROR,
                    EncodingJobStatus.UNKNOWN -> clearTempEntry(pendingUpload, entryId)

                    else -> {
                        // runAttemptCount starts at zero, so failure comes when the count reaches
                        // 21. Only the current upload is cleaned up before returning, and the
                        // uploads after it are not visited.
                        if (runAttemptCount > MAX_ATTEMPTS) {
                            clearTempEntry(pendingUpload, entryId)
                            return@withContext Result.failure()
                        }
                        val updatedPendingUpload = pendingUpload.copy(encodingJobStatus = jobStatus)
                        pendingUploadRepository.updatePendingUpload(updatedPendingUpload)
                    }
                }
            }
        }

        // Retry while any pending upload still carries an encoding status
        val pendingJobStatuses = pendingUploadRepository.getPendingUploadsFlow()
            .first()
            ?.mapNotNull { it.encodingJobStatus }
            ?: emptyList()

        // Cleaned-up rows are deleted, so retrying continues only while some remaining row has a
        // status. That includes rows skipped above for lacking an entry id.
        return@withContext if (pendingJobStatuses.isEmpty()) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    private suspend fun clearTempEntry(pendingUploadEntity: PendingUploadEntity, entryId: Long) {
        entryRepository.getEntryForId(entryId)?.entry?.tempAttachment?.let {
            val tempEntry = File(it)
            // Only files inside the app cache directory are deleted, and attachment paths
            // elsewhere stay on disk.
            if (tempEntry.isFileInCacheDir(appContext)) {
                tempEntry.delete()
            }
        }
        // The refresh and the row deletion run even when the entry has no temporary attachment.
        entryRepository.forceRefreshEntry(pendingUploadEntity.journalId, entryId)
        pendingUploadRepository.deletePendingUploadById(pendingUploadEntity.id)
    }
}
