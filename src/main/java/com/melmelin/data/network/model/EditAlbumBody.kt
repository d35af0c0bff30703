/*
 * Request payload of tag name, description, public flag and theme id.
 */
package com.melmelin.data.network.model

data class EditAlbumBody(
    val tagName: String,
    val description: String,
    val isPublic: Boolean,
    val themeId: Int
)
