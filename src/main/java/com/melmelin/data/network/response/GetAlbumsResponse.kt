/*
 * Carries a nullable status and message plus a non-null tags list of AlbumNetwork.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.AlbumNetwork

data class GetAlbumsResponse(
    val status: String?,
    val message: String?,
    val tags: List<AlbumNetwork>
)
