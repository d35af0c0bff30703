/*
 * Writes an updated album entity to the local database through albumDao.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity

internal suspend inline fun AlbumRepositoryImpl.updateAlbumInDB(album: AlbumEntity) {
    albumDao.updateAlbum(album)
}
