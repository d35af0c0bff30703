/*
 * Wraps two MIME type strings for conversion to OkHttp MediaType objects.
 */
package com.melmelin.domain.enums

import okhttp3.MediaType.Companion.toMediaTypeOrNull

enum class MediaType(private val mediaTypeString: String) {
    TEXT_PLAIN("text/plain"),
    APPLICATION_JSON("application/json");

    /**
     * Parses the MIME string returned by toString, giving null if OkHttp cannot parse it.
     */
    fun toHttpMediaType() = this.toString().toMediaTypeOrNull()

    override fun toString(): String {
        return mediaTypeString
    }
}
