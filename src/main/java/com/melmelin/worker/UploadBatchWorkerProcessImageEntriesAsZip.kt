/*
 * Uploads a batch of pending image entries as zip packages. Entries with a media uri become
 * ZipPayloads, prepareUploadZip groups them into packages, and each package is uploaded
 * concurrently, giving one Result per package. One retry Result is appended when any entry lacked
 * a uri.
 */
package com.melmelin.worker

import androidx.work.ListenableWorker.Result

import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.domain.model.upload.ZipPayload

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import logcat.logcat

private suspend fun UploadBatchWorker.processImagesAsZip(images: List<PendingUploadEntity>): List<Result> {
    val payloads = images.mapNotNull { entity ->
        entity.mediaItem?.uri?.let { uri ->
            ZipPayload(entity, uri)
        }
    }
    // Null packages from prepareUploadZip are dropped here, so they add no Result and do not
    // trigger the retry.
    val packages = prepareUploadZip(payloads).filterNotNull()
    val results: MutableList<Result> =
        coroutineScope {
            packages.map { up -> async { uploadZipPackage(up) } }.awaitAll()
        }.toMutableList()
    // Images without a media uri were skipped, so ask for a retry.
    if (payloads.size != images.size) {
        logcat { "Some images were not processed" }
        results.add(Result.retry())
    }
    return results
}
