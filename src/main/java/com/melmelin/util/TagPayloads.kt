/*
 * Builds the parameter map for creating an album: client id, title, description and a visibility
 * flag, each stored under a fixed key in a new HashMap.
 */
package com.melmelin.util

private const val CLIENT_ID_PARAM = "clientId"

private const val ALBUM_NAME_PARAM = "name"

private const val ALBUM_IS_PUBLIC = "isPublic"
private const val ALBUM_DESCRIPTION = "description"

fun newAlbum(title: String, description: String, isPublic: Boolean): Map<String, Any> {

    val clientId =  "YOUR_CLIENT_ID"

    return hashMapOf(
        CLIENT_ID_PARAM to clientId,
        ALBUM_NAME_PARAM to title,
        ALBUM_DESCRIPTION to description,
        ALBUM_IS_PUBLIC to isPublic)
}
