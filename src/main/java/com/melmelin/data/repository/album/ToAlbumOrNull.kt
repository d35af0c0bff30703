package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toAlbum
import com.melmelin.domain.model.Album

/**
 * Maps the local entity to the [com.melmelin.domain.model.Album] domain model.
 * Returns null when the entity is null.
 */
internal fun AlbumEntity?.toAlbumOrNull(): Album? = this?.toAlbum()
