/*
 * Builds the navigation action from the album screen to album details, packing the Album into the
 * argument Bundle under the key "album"; callers get it only through the companion factory, since
 * the constructor and action class are private.
 */
package com.melmelin.feature.memory.album

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmelin.R
import com.melmelin.domain.model.Album
import java.io.Serializable

class AlbumFragmentDirections private constructor() {
    private data class AlbumToAlbumDetails(val album: Album) : NavDirections {
        override val actionId: Int = R.id.album_to_album_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // Parcelable is checked before Serializable, so an Album implementing both is
                    // stored as Parcelable; one implementing neither makes reading arguments
                    // throw.
                    Parcelable::class.java.isAssignableFrom(Album::class.java) -> result.putParcelable(
                        "album", album as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(Album::class.java) -> result.putSerializable(
                        "album", album as Serializable
                    )
                    else -> throw UnsupportedOperationException("${Album::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun albumToAlbumDetails(album: Album): NavDirections =
            AlbumToAlbumDetails(album)
    }
}
