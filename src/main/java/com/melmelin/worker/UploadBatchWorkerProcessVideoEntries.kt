/*
 * Transforms and uploads each pending video entry in turn, collecting one Result per entry that
 * produced one. A successful transform uploads the file at payload.filePath; otherwise the
 * original media file is uploaded. Either way the batch manager is told the outcome for that entry
 * id. Entries without a uri, or whose original file cannot be resolved, give no Result, and a
 * single retry is appended for them.
 */
package com.melmelin.worker

import androidx.work.ListenableWorker.Result

import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.extension.getMediaFile

import java.io.File

import logcat.logcat

private suspend fun UploadBatchWorker.processVideos(videos: List<PendingUploadEntity>): List<Result> =
    videos.map { entity ->
        entity.mediaItem?.uri?.let { uri ->
            val payload = prepareTransformFiles(uri)
            // Any result other than Success takes the fallback path, not only an explicit failure.
            when (val transformResult = transformVideo(payload)) {
                is TransformResult.Success -> {
                    logcat { "Video transformed successfully, uri: $uri, path: ${payload.filePath}" }
                    uploadBatchWorkerManager.transformInBatchFinished(true, entity.id)
                    uploadEntry(entity, File(payload.filePath), createMetadataFile(entity, uri))
                }

                else -> {
                    logcat { "Video transformation failed, uri: $uri, attempting to upload as is" }
                    uploadBatchWorkerManager.transformInBatchFinished(false, entity.id)
                    uri.getMediaFile(ioDispatcher, appContext)
                        ?.let { uploadEntry(entity, it, createMetadataFile(entity, uri)) }
                }
            }
        }
    }.mapNotNull { it }.toMutableList().apply {
        // Some videos produced no result, so ask for a retry.
        if (size != videos.size) {
            logcat { "Some videos were not processed" }
            add(Result.retry())
        }
    }
