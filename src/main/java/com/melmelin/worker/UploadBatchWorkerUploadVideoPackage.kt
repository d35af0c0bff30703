/*
 * Uploads one video package's entry, zip, media file and metadata file together, or returns a
 * retry when the package is null.
 */
package com.melmelin.worker

import androidx.work.ListenableWorker.Result

import com.melmelin.domain.model.upload.UploadPackage

import logcat.logcat

private suspend fun UploadBatchWorker.uploadVideoPackage(up: UploadPackage?): Result =
    up?.let {
        uploadEntryWithZip(up.entry, up.zip, up.mediaFile, up.metadataFile)
    } ?: run {
        logcat { "Upload package is null" }
        Result.retry()
    }
