/*
 * Pairs an Android Uri with its dataCreated value, held as a Long.
 */
package com.melmelin.data.network.response

import android.net.Uri

data class MediaContentResponse(
    val uri: Uri,
    val dataCreated: Long
)
