/*
 * Fills the placeholders in a tracking pixel URL. A data binding adapter then fires the pixel by
 * loading that URL into an ImageView through Picasso, with caching turned off.
 */
@file:JvmName("PixelTrackingKt")

package com.melmelin.feed.domain

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.melmelin.helpers.CacheKey

fun PixelTracking.resolveUrlWith(timestamp: Long = System.currentTimeMillis()): String? {
    // Placeholders match without regard to case, and a null advertising ID becomes an empty
    // string. For example, "?t={TIMESTAMP}" with timestamp 1700 gives "?t=1700".
    return url?.replace("{timestamp}", timestamp.toString(), ignoreCase = true)
        ?.replace("{advertisingIdentifier}", advertisingId ?: "", ignoreCase = true)
}

@BindingAdapter("pixelTracking")
internal fun ImageView.pixelTrackingUrl(pixelTracking: PixelTracking?) {
    val url = pixelTracking?.resolveUrlWith()
    if (url.isNullOrBlank()) return
    // The URL is skipped unless CacheKey.isWebFile accepts it.
    if (!CacheKey.isWebFile(url)) return
    // NO_CACHE skips the disk cache lookup, so each bind requests the pixel from the network
    // again.
    Picasso.with(context).load(url)
        .networkPolicy(NetworkPolicy.NO_CACHE)
        .into(this)
}
