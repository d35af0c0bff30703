/*
 * Turns each zip payload, one after another, into an upload package by resolving the media file,
 * writing a metadata file and zipping both. The result keeps the input's size and order, with null
 * wherever a package could not be built.
 */
package com.melmelin.worker

import com.melmelin.domain.model.upload.UploadPackage
import com.melmelin.domain.model.upload.ZipPayload
import com.melmelin.extension.getMediaFile
import com.melmelin.extension.getZipFile
import logcat.LogPriority
import logcat.logcat

/**
 * Builds an [UploadPackage] for each payload; entries without a payload or media file become null.
 */
internal suspend fun UploadBatchWorker.prepareUploadZip(
    payloads: List<ZipPayload?>,
): List<UploadPackage?> = payloads.map { payload ->
    if (payload == null) {
        logcat("UploadBatchWorker", LogPriority.DEBUG) { "Zip payload is null" }
        // Returning null from the lambda keeps this slot in the list, so results still line up
        // with payloads by index.
        return@map null
    }

    val mediaFile = payload.uri.getMediaFile(ioDispatcher, appContext)
    val metadataFile = createMetadataFile(
        entry = payload.upload,
        mediaFile = payload.uri
    )

    val zipFile = if (mediaFile != null) {
        Pair(mediaFile, metadataFile).getZipFile(ioDispatcher, appContext, "entry.zip")
    } else {
        logcat("UploadBatchWorker", LogPriority.DEBUG) { "Media file is null" }
        return@map null
    }
    UploadPackage(
        entry = payload.upload,
        mediaFile = mediaFile,
        metadataFile = metadataFile,
        zip = zipFile
    )
}
