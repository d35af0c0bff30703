package com.melmelin.worker

import android.net.Uri
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.extension.getMediaFile
import java.io.File
import logcat.LogPriority
import logcat.logcat

/**
 * Prepares the upload entry by retrieving the media file and creating a metadata file.
 *
 * @param entry The [PendingUploadEntity] containing information about the upload.
 * @return The prepared [Triple] containing the [PendingUploadEntity], the media [File], and the metadata [File].
 * @throws [IllegalStateException] If the media file is null.
 */
internal suspend fun UploadBatchWorker.prepareUpload(entry: PendingUploadEntity):
        Triple<PendingUploadEntity, File, File> {
    val file = entry.mediaItem?.uri?.getMediaFile(ioDispatcher, appContext)
    // The metadata file is built before the media-file check, so it exists even when this call
    // throws; a missing uri falls back to Uri.EMPTY.
    val metadataFile = createMetadataFile(entry, entry.mediaItem?.uri ?: Uri.EMPTY)
    if (file != null) {
        return Triple(entry, file, metadataFile)
    } else{
        logcat("UploadBatchWorker", LogPriority.DEBUG) { "Media file is null" }
        throw IllegalStateException("Media file is null")
    }
}
