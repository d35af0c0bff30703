/*
 * Describes MediaStore queries: each carries the external image and video content URIs, a column
 * projection and an optional query Bundle, and the two subclasses fix the projection.
 */
package com.melmelin.extension

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

sealed class Query(
    var uri: Array<Uri> = arrayOf(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    ), var projection: Array<String>, var bundle: Bundle? = null
) {

    /**
     * Overwrites this instance's projection and bundle and returns the same object rather than a
     * new one, so every holder of it sees the change; omitted arguments keep the current values.
     */
    fun copy(
        projection: Array<String> = this.projection,
        bundle: Bundle? = this.bundle
    ): Query {
        this.projection = projection
        this.bundle = bundle
        return this
    }

    /**
     * Bucket id and name plus file name, path, id and modification date.
     */
    class AlbumQuery :
        Query(
            projection = arrayOf(
                "bucket_id",
                "bucket_display_name",
                "_display_name",
                "_data",
                "_id",
                "date_modified"
            )
        )

    /**
     * The same columns as AlbumQuery in another order, plus mime_type and _size.
     */
    class MediaQuery :
        Query(
            projection = arrayOf(
                "_id",
                "_data",
                "_display_name",
                "bucket_id",
                "date_modified",
                "bucket_display_name",
                "mime_type",
                "_size"
            )
        )
}
