/*
 * Describes an upload error by upload id, optional Uri, message text and image-or-video type.
 */
package com.melmelin.domain.model.upload

import android.net.Uri

data class UploadError(
    val uploadId: Long,
    val uri: Uri?,
    val error: String,
    val uploadType: UploadType
)
