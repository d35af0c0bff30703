package com.melmelin.domain.model

import android.net.Uri

/**
 * A MediaStore bucket (device folder): its id, display name and the first item's uri as thumbnail.
 */
data class MediaAlbum(
    val id: Long,
    val label: String,
    val thumbnail: Uri?
)
