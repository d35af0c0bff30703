/*
 * Moves the optional album argument of the add-album destination between its data class and either
 * a Bundle or a SavedStateHandle, using the "album" key each way; both read paths give null when
 * the key is absent.
 */
package com.melmelin.feature.memory.album.add

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmelin.domain.model.Album

/**
 * Safe-args arguments of this destination: the album under the "album" key.
 */
data class AddNewAlbumFragmentArgs(
    val album: Album?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("album", this.album)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("album", this.album)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AddNewAlbumFragmentArgs {
            // Sets the class loader so the Album parcelable can be read back with this app's
            // classes.
            bundle.setClassLoader(AddNewAlbumFragmentArgs::class.java.classLoader)
            val __album: Album?
            if (bundle.containsKey("album")) {
                __album = bundle.getParcelable<Album>("album")
            } else {
                __album = null
            }
            return AddNewAlbumFragmentArgs(__album)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddNewAlbumFragmentArgs {
            val __album: Album?
            if (savedStateHandle.contains("album")) {
                __album = savedStateHandle.get<Album>("album")
            } else {
                __album = null
            }
            return AddNewAlbumFragmentArgs(__album)
        }
    }
}
