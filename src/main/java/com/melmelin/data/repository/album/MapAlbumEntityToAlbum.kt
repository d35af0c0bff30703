/*
 * Casts an untyped value to AlbumEntity and converts it to a domain Album; any other type throws
 * ClassCastException.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toAlbum
import com.melmelin.domain.model.Album

internal fun mapAlbumEntityToAlbum(entity: Any?): Album = (entity as AlbumEntity).toAlbum()
