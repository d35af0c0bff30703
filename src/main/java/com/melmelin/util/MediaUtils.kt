/*
 * Builds a Media description for a content uri. The MIME type, name and size come from the content
 * resolver, and the other values come from an earlier item or from defaults.
 */
package com.melmelin.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.melmelin.domain.model.Media
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject

class MediaUtils @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Describes the file at [uri] (a shared or an edited one). Values the provider does not give
     * come from [oldItem], if any; null when the uri can't be read.
     */
    fun createMediaItemFromUri(uri: Uri, oldItem: Media?): Media? {
        val resolver = context.contentResolver
        // With no type from the resolver or the old item, the uri counts as unreadable and null is
        // returned before any query.
        val mimeType = resolver.getType(uri) ?: oldItem?.mimeType ?: return null
        // The name falls back from the old label to the last path segment to an empty string. A
        // DISPLAY_NAME value from the query replaces it.
        var label = oldItem?.label ?: uri.lastPathSegment ?: ""
        var size = oldItem?.size ?: 0L
        // use closes the cursor, and a null cursor keeps the fallbacks. Only the first row is
        // read; a missing column (index -1) or a null value is skipped.
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) cursor.getString(nameIndex)?.let { label = it }
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
            }
        }
        // A new item gets the uri's hash as its id and the current time in seconds, so 12,345 ms
        // becomes 12. Duration comes only from oldItem.
        return Media(
            id = oldItem?.id ?: uri.hashCode().toLong(),
            label = label,
            uri = uri,
            path = uri.path ?: "",
            timestamp = oldItem?.timestamp ?: System.currentTimeMillis() / 1000,
            mimeType = mimeType,
            duration = oldItem?.duration,
            date = oldItem?.date ?: LocalDate.now(),
            size = size
        )
    }
}
