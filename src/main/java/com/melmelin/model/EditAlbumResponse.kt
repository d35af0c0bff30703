/*
 * Edit response with a status string and an Album that may be null.
 */
package com.melmelin.model

data class EditAlbumResponse(val status: String, val tag: Album?)
