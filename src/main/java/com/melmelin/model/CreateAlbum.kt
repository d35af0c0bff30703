/*
 * Carries the client id, name, description and visibility needed to create an album.
 */
package com.melmelin.model

data class CreateAlbum(
    val clientId: String = "YOUR_CLIENT_ID",
    val name: String,
    val description: String,
    val isPublic: Boolean
)
