/*
 * Maps a create-album response's tag to an AlbumEntity, or to null when the tag is absent.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toEntity
import com.melmelin.data.network.response.CreateAlbumResponse

fun editAlbumMapData(response: CreateAlbumResponse): AlbumEntity? {
    return response.tag?.toEntity()
}
