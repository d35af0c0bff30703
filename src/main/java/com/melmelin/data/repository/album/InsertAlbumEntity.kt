/*
 * Stores a single album entity through the repository's album DAO.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity

fun insertAlbumEntity(repository: AlbumRepositoryImpl, entity: AlbumEntity) {
    repository.albumDao.insertNewAlbum(entity)
}
