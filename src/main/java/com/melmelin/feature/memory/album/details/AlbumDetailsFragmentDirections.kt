/*
 * Builds the NavDirections for each action out of album details. Each companion factory wraps its
 * argument in a private data class whose actionId names the action and whose arguments getter
 * packs the value into a new Bundle on each read; callers only see the NavDirections type.
 */
package com.melmelin.feature.memory.album.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Album
import com.melmelin.domain.model.SlideShowEntry

/**
 * Safe-args directions of album_details; argument keys match the destinations' argument names.
 */
class AlbumDetailsFragmentDirections private constructor() {
    /**
     * As a data class over an array, two instances are equal only when they hold the same array
     * object, since arrays compare by identity.
     */
    private data class AlbumDetailsToSlideshow(val entries: Array<SlideShowEntry>) : NavDirections {
        override val actionId: Int = R.id.album_details_to_slideshow

        override val arguments: Bundle
            get() = Bundle().apply { putParcelableArray("entries", entries) }
    }

    /**
     * The id travels with putLong under the "entryId" key.
     */
    private data class AlbumDetailsToDayMomentSingle(val entryId: Long) : NavDirections {
        override val actionId: Int = R.id.album_details_to_day_moment_single

        override val arguments: Bundle
            get() = Bundle().apply { putLong("entryId", entryId) }
    }

    private data class AlbumDetailsToOptionMenu(val album: Album) : NavDirections {
        override val actionId: Int = R.id.album_details_to_option_menu

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("album", album) }
    }

    /**
     * Packs the album exactly as the option-menu action does; only the actionId differs.
     */
    private data class AlbumDetailsToEntryPick(val album: Album) : NavDirections {
        override val actionId: Int = R.id.album_details_to_entry_pick

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("album", album) }
    }

    companion object {
        fun albumDetailsToSlideshow(entries: Array<SlideShowEntry>): NavDirections =
            AlbumDetailsToSlideshow(entries)

        fun albumDetailsToDayMomentSingle(entryId: Long): NavDirections =
            AlbumDetailsToDayMomentSingle(entryId)

        fun albumDetailsToOptionMenu(album: Album): NavDirections = AlbumDetailsToOptionMenu(album)

        fun albumDetailsToEntryPick(album: Album): NavDirections = AlbumDetailsToEntryPick(album)
    }
}
