package com.melmelin.base.network

import com.squareup.moshi.Moshi

import java.io.InputStream

/**
 * Supplies Moshi instances, with one variant that takes a date format string.
 */
interface Serializer {
    fun getMoshi(): Moshi

    fun getMoshiWithCustomDate(dateFormat: String): Moshi

    /**
     * Reads the image in the stream and gives it back compressed as JPEG.
     */
    fun readInputStreamAndCompress(stream: InputStream): ByteArray
}
