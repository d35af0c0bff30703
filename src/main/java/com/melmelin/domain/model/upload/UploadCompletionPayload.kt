/*
 * Records an upload's success flag, upload and journal ids, file type, extension, optional client
 * reference and enqueue time.
 */
package com.melmelin.domain.model.upload

data class UploadCompletionPayload(
    val successful: Boolean,
    val uploadId: Long,
    val journalId: Long,
    val fileType: String,
    val fileExt: String,
    val clientRef: String?,
    val enqueueTime: Long
)
