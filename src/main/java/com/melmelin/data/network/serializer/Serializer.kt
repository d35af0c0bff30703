package com.melmelin.data.network.serializer

import com.squareup.moshi.Moshi

/**
 * Supplies the Moshi instances Retrofit uses to convert JSON bodies.
 */
interface Serializer {
    fun getMoshi(): Moshi
    fun getMoshiWithCustomDate(dateFormat: String): Moshi
}
