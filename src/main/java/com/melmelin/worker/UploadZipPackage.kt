package com.melmelin.worker

import androidx.work.ListenableWorker
import com.melmelin.domain.model.upload.UploadPackage

/**
 * Uploads a package from the pending upload list
 *
 * @param up The upload package to upload.
 * @return The result of the upload operation.
 */
internal suspend fun UploadBatchWorker.uploadZipPackage(up: UploadPackage): ListenableWorker.Result {
    val entry = up.entry
    val zip = up.zip
    val file = up.mediaFile
    val metadata = up.metadataFile
    // uploadEntryWithZip takes the zip before the media and metadata files.
    return uploadEntryWithZip(entry, zip, file, metadata)
}
