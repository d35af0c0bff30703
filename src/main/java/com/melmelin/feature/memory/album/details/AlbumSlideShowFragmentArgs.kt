/*
 * Converts the required slides argument of the slideshow destination between its data class and a
 * Bundle or SavedStateHandle, using the "entries" key. Both read paths throw
 * IllegalArgumentException when the key is missing or holds null, so args built this way always
 * carry a non-null array.
 */
package com.melmelin.feature.memory.album.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmelin.domain.model.SlideShowEntry

/**
 * Safe-args arguments of album_slideshow: the slides under the "entries" key.
 */
data class AlbumSlideShowFragmentArgs(
    val entries: Array<SlideShowEntry>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("entries", this.entries)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The typed array is stored as is; fromSavedStateHandle reads it back as an array of
        // Parcelable and casts each item.
        result.set("entries", this.entries)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AlbumSlideShowFragmentArgs {
            bundle.setClassLoader(AlbumSlideShowFragmentArgs::class.java.classLoader)
            // Checking the key first separates a missing argument from one passed as null, which
            // fails further down with its own message.
            if (!bundle.containsKey("entries")) {
                throw IllegalArgumentException("Required argument \"entries\" is missing and does not have an android:defaultValue")
            }
            // A parcelable array comes back as Array<Parcelable>, so each item is cast.
            val __entries = bundle.getParcelableArray("entries")
                ?.map { it as SlideShowEntry }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.")
            return AlbumSlideShowFragmentArgs(__entries)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlbumSlideShowFragmentArgs {
            if (!savedStateHandle.contains("entries")) {
                throw IllegalArgumentException("Required argument \"entries\" is missing and does not have an android:defaultValue")
            }
            // An item that is not a SlideShowEntry throws ClassCastException during the cast; an
            // empty array passes and yields no slides.
            val __entries = savedStateHandle.get<Array<Parcelable>>("entries")
                ?.map { it as SlideShowEntry }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value")
            return AlbumSlideShowFragmentArgs(__entries)
        }
    }
}
