/*
 * Names the three upload mechanisms and maps setting strings onto them.
 */
package com.melmelin.worker

enum class UploadMechanism {
    ZIP_UPLOAD,
    PLAIN_FILE_UPLOAD,
    GZIP_UPLOAD
}

/**
 * Any unmatched string falls back to ZIP_UPLOAD.
 */
internal fun String.toUploadMechanism(): UploadMechanism = when (this) {
    "plainFileUpload" -> UploadMechanism.PLAIN_FILE_UPLOAD
    "gzippedUpload" -> UploadMechanism.GZIP_UPLOAD
    else -> UploadMechanism.ZIP_UPLOAD
}
