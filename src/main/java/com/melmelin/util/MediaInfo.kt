/*
 * Holds optional metadata for a media item: date, duration, MIME type, size.
 */
package com.melmelin.util

data class MediaInfo(
    val date: Long? = null,
    val duration: Long? = null,
    val mimeType: String? = null,
    val size: Long? = null
)
