/*
 * Holds a tracking pixel URL template and the advertising ID that fills it.
 */
package com.melmelin.feed.domain

data class PixelTracking(
    val url: String?,
    val advertisingId: String?,
)
