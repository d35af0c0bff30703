/*
 * Only status is required; message and the AlbumNetwork in tag may be null.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.AlbumNetwork

data class CreateAlbumResponse(
    val status: String,
    val message: String?,
    val tag: AlbumNetwork?,
)
