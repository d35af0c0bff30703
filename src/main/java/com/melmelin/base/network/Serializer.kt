package com.melmelin.base.network

import com.squareup.moshi.Moshi

/**
 * Supplies Moshi instances, with one variant that takes a date format string.
 */
interface Serializer {
    fun getMoshi(): Moshi

    fun getMoshiWithCustomDate(dateFormat: String): Moshi
}
