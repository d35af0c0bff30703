/*
 * Converts an edited album entity to the domain Album; a null entity throws NullPointerException.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toAlbum
import com.melmelin.domain.model.Album

fun editAlbumToAlbum(entity: AlbumEntity?): Album {
    return entity!!.toAlbum()
}
