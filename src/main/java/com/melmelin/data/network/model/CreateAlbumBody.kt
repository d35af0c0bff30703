/*
 * Request payload of client id, name, description and public flag.
 */
package com.melmelin.data.network.model

data class CreateAlbumBody(
    val clientId: String,
    val name: String,
    val description: String,
    val isPublic: Boolean
)
