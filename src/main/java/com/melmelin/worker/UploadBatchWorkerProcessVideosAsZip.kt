/*
 * Turns each pending video into a zip payload, packs those payloads into upload packages and
 * uploads every package concurrently in the caller's coroutine scope. A video whose transform
 * fails is still packed, using its original uri. One without a media item or uri becomes a null
 * entry. The worker's results are gathered in package order, and a retry result is appended when
 * their count differs from the number of videos.
 */
package com.melmelin.worker

import android.net.Uri

import androidx.work.ListenableWorker

import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.domain.model.upload.TransformPayload
import com.melmelin.domain.model.upload.UploadPackage
import com.melmelin.domain.model.upload.ZipPayload

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import logcat.LogPriority
import logcat.logcat

/**
 * Transforms each pending video, packs the results into upload zips and awaits
 * the result of every zip package concurrently.
 */
internal suspend fun CoroutineScope.processVideosAsZip(
    worker: UploadBatchWorker,
    videos: List<PendingUploadEntity>
): MutableList<ListenableWorker.Result> {
    // A video with no media item or uri maps to null, so the list keeps one slot per video and
    // prepareUploadZip receives those nulls too.
    val preparedZips = videos.map { pendingUpload ->
        val uri = pendingUpload.mediaItem?.uri
        if (uri == null) {
            return@map null
        }
        val transformPayload: TransformPayload = worker.prepareTransformFiles(uri)

        val transformResult = worker.transformVideo(transformPayload)
        if (transformResult is TransformResult.Success) {
            logcat("UploadBatchWorker", LogPriority.DEBUG) {
                "Video transformed successfully, uri: $uri, path: ${transformPayload.filePath}"
            }
            // The manager is told of success for this upload id, and the payload then points at
            // the transformed file at transformPayload.filePath.
            worker.uploadBatchWorkerManager.transformInBatchFinished(true, pendingUpload.id)
            val videoFile = File(transformPayload.filePath)
            val transformedUri = Uri.fromFile(videoFile)
            return@map ZipPayload(pendingUpload, transformedUri)
        } else {
            logcat("UploadBatchWorker", LogPriority.DEBUG) {
                "Video transformation failed, uri: $uri, attempting to upload as is"
            }
            // On failure the manager gets false, and the original uri is packed so the video is
            // still uploaded untransformed.
            worker.uploadBatchWorkerManager.transformInBatchFinished(false, pendingUpload.id)
            return@map ZipPayload(pendingUpload, uri)
        }
    }

    // Null packages are dropped here, so there may be fewer packages than videos.
    val preparedUploadZips: List<UploadPackage> = worker.prepareUploadZip(preparedZips).filterNotNull()

    // Each async starts right away in the receiver scope, so all uploads run at once; awaitAll
    // fails if any one of them throws.
    val uploadedZips = preparedUploadZips.map { uploadPackage ->
        async {
            worker.uploadZipPackage(uploadPackage)
        }
    }

    val workerResult = uploadedZips
        .awaitAll()
        .toMutableList()

    // In case some videos were not processed
    if (workerResult.size != videos.size) {
        // For example, 3 videos that yield 2 results become those 2 results plus one retry.
        logcat("UploadBatchWorker", LogPriority.DEBUG) {
            "Some videos were not processed"
        }

        // Not every video produced a result, so the batch should be retried.
        workerResult.add(ListenableWorker.Result.retry())
    }

    return workerResult
}
