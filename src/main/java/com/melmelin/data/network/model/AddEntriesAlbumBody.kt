/*
 * Request body carrying the list of entry ids to add to an album.
 */
package com.melmelin.data.network.model

data class AddEntriesAlbumBody(
    val entryIds: List<Long>
)
