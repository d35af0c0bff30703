package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toEntity
import com.melmelin.data.network.response.CreateAlbumResponse

/**
 * Maps the response's `tag` to an [AlbumEntity]; returns null when the response has no tag.
 */
internal fun CreateAlbumResponse.toEntityOrNull(): AlbumEntity? = tag?.toEntity()
