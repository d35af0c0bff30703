/*
 * Converts the one required Album argument between a Bundle or SavedStateHandle and a typed
 * object. toBundle and toSavedStateHandle write the album, and the companion's readers take it
 * back from the same key. When that key is absent or maps to null, the readers throw
 * IllegalArgumentException, so a built instance always holds an album.
 */
package com.melmelin.feature.memory.album.details.optionmenu

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmelin.domain.model.Album

/**
 * Safe-args arguments of this destination: the album under the "album" key.
 */
data class AlbumOptionMenuFragmentArgs(
    val album: Album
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
        fun fromBundle(bundle: Bundle): AlbumOptionMenuFragmentArgs {
            // The class loader is set before getParcelable so the Album parcel is unmarshalled
            // with this app's classes rather than the bundle's default loader.
            bundle.setClassLoader(AlbumOptionMenuFragmentArgs::class.java.classLoader)
            val __album: Album
            // A key that is present but holds null and a key that is missing fail with different
            // messages, which tells the two cases apart.
            if (bundle.containsKey("album")) {
                __album = bundle.getParcelable<Album>("album")
                ?: throw IllegalArgumentException("Argument \"album\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"album\" is missing and does not have an android:defaultValue")
            }
            return AlbumOptionMenuFragmentArgs(__album)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlbumOptionMenuFragmentArgs {
            val __album: Album
            // Same rules as fromBundle, with no class loader step: a missing key and a null value
            // each throw IllegalArgumentException.
            if (savedStateHandle.contains("album")) {
                __album = savedStateHandle.get<Album>("album")
                ?: throw IllegalArgumentException("Argument \"album\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"album\" is missing and does not have an android:defaultValue")
            }
            return AlbumOptionMenuFragmentArgs(__album)
        }
    }
}
