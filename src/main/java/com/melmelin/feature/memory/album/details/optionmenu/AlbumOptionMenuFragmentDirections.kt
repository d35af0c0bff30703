/*
 * Builds the NavDirections for the four actions that leave the album options menu. Three of them
 * share AlbumMenuAction and differ only in the action id, each carrying the album. The sort-order
 * action also passes the entry ids. The private constructor leaves the companion factories as the
 * only way in.
 */
package com.melmelin.feature.memory.album.details.optionmenu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Album

/**
 * Safe-args directions of album_options_menu; argument keys match the destinations' argument names.
 */
class AlbumOptionMenuFragmentDirections private constructor() {
    private data class AlbumMenuAction(override val actionId: Int, val album: Album) : NavDirections {
        /**
         * A getter, so each read builds a new Bundle from the current album.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("album", album) }
    }

    /**
     * sort_moment reads its entry ids under "entries".
     */
    private data class AlbumMenuToSortOrder(val album: Album, val entryIds: LongArray) : NavDirections {
        /**
         * The id is fixed here, whereas AlbumMenuAction takes its id as a constructor argument.
         */
        override val actionId: Int = R.id.album_menu_to_sort_order

        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("album", album)
                putLongArray("entries", entryIds)
            }
    }

    companion object {
        fun albumMenuToEntryPick(album: Album): NavDirections =
            AlbumMenuAction(R.id.album_menu_to_entry_pick, album)

        fun albumMenuToEntryRemove(album: Album): NavDirections =
            AlbumMenuAction(R.id.album_menu_to_entry_remove, album)

        fun albumMenuToRename(album: Album): NavDirections =
            AlbumMenuAction(R.id.album_menu_to_rename, album)

        fun albumMenuToSortOrder(album: Album, entryIds: LongArray): NavDirections =
            AlbumMenuToSortOrder(album, entryIds)
    }
}
