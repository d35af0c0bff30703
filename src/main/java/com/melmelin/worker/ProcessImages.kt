/*
 * Uploads a batch of image entries concurrently and returns one result per entry that has a uri,
 * plus a single retry result if any entry lacked one.
 */
package com.melmelin.worker

import androidx.work.ListenableWorker
import com.melmelin.data.database.tables.PendingUploadEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import logcat.LogPriority
import logcat.logcat

/**
 * Processes images for upload.
 *
 * @param images List of pending upload entities containing image data.
 * @return List of results from processing each image.
 */
internal suspend fun UploadBatchWorker.processImages(images: List<PendingUploadEntity>):
        MutableList<ListenableWorker.Result> {
    // If any upload throws, such as prepareUpload on a missing media file, coroutineScope cancels
    // the others and rethrows.
    return coroutineScope {
        val imageChunk = images.filter {
            it.mediaItem?.uri != null
        }

        val imageResults =
            imageChunk
                .map { entry ->
                    async {
                        val (upload, file, metadata) = prepareUpload(entry)
                        uploadEntry(upload, file, metadata)
                    }
                }.awaitAll()
        val results = imageResults.toMutableList()
        // For example, 5 images with 2 lacking a uri give 3 upload results plus one retry.
        if (imageChunk.size != images.size) {
            logcat("UploadBatchWorker", LogPriority.DEBUG) { "Some images were not processed" }
            results.add(ListenableWorker.Result.retry())
        }
        results
    }
}
