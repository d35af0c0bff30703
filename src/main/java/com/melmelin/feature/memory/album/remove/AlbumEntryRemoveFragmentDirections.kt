/*
 * Produces the one action from the entry remover back to album details. It is a NavDirections
 * whose arguments Bundle is rebuilt with the album on every read. The private constructor leaves
 * the companion factory as the only way to build it.
 */
package com.melmelin.feature.memory.album.remove

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Album

/**
 * Safe-args directions of this destination: back to album_details with the updated album.
 */
class AlbumEntryRemoveFragmentDirections private constructor() {
    private data class EntryRemoveToAlbumDetails(val album: Album) : NavDirections {
        override val actionId: Int = R.id.entry_remove_to_album_details

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("album", album) }
    }

    companion object {
        fun entryRemoveToAlbumDetails(album: Album): NavDirections = EntryRemoveToAlbumDetails(album)
    }
}
