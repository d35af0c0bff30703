/*
 * Builds the navigation action from the sort screen to album details, carrying the chosen Album.
 * The action class is private, so callers can get it only through sortToAlbumDetails, and the
 * outer class cannot be instantiated.
 */
package com.melmelin.feature.daymoment.sort

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.melmelin.R
import com.melmelin.domain.model.Album

import java.io.Serializable

class SortMomentFragmentDirections private constructor() {
  private data class SortToAlbumDetails(
    val album: Album
  ) : NavDirections {
    override val actionId: Int = R.id.sort_to_album_details

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so an Album that implements both interfaces is stored as
        // Parcelable. A type that implements neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Album::class.java)) {
          result.putParcelable("album", this.album as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Album::class.java)) {
          result.putSerializable("album", this.album as Serializable)
        } else {
          throw UnsupportedOperationException(Album::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun sortToAlbumDetails(album: Album): NavDirections = SortToAlbumDetails(album)
  }
}
