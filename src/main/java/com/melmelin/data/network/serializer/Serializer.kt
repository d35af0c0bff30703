/*
 * Contract for supplying Moshi instances, including one with a caller-chosen date format.
 */
package com.melmelin.data.network.serializer

import com.squareup.moshi.Moshi

interface Serializer {
    val moshi: Moshi
    fun getMoshiWithCustomDate(dateFormat: String): Moshi
}
