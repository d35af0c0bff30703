/*
 * Album display helpers: choosing an album's cover blob, collecting its distinct entry ids, and a
 * Glide listener that acts on a progress bar when an image load finishes.
 */
package com.melmelin.feature.memory.album

import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melmelin.data.network.model.AlbumNetwork
import com.melmelin.data.network.model.toBlob
import com.melmelin.domain.model.Blob
import com.melmelin.extension.goneIfNot

/**
 * Picks blobs by priority: the pinned tag entry's, then the latest entry's, then the earliest
 * entry's; if all are null it returns a Blob of empty strings.
 */
fun AlbumNetwork.getAlbumBlob(): Blob {
    pinnedTagEntry?.entry?.blobs?.let {
        return it.toBlob()
    }

    latestEntry?.blobs?.let {
        return it.toBlob()
    }

    earliestEntry?.blobs?.let {
        return it.toBlob()
    }
    return Blob("", "", "", "", "", "", "", "")
}

/**
 * Keeps first-seen order and drops repeated ids; null tagEntries gives an empty list.
 */
fun AlbumNetwork.getEntryIds(): List<Long> {
    val result = mutableListOf<Long>()
    tagEntries?.forEach {
        if (!result.contains(it.entryId)) {
            result.add(it.entryId)
        }
    }
    return result
}

fun getSmartAlbumDisplayListener(loading: ProgressBar): RequestListener<Drawable> =
    object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean {
            loading.goneIfNot(false)
            // Returning false in both callbacks leaves Glide to update the target itself.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            with(loading) {
                goneIfNot(false)
            }
            return false
        }
    }
