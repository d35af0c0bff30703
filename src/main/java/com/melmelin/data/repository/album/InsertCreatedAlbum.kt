package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity

/**
 * Persistence step for [AlbumRepositoryImpl.createNewAlbum]. Inserts the created
 * [AlbumEntity] into the local database.
 */
internal fun AlbumRepositoryImpl.insertCreatedAlbum(entity: AlbumEntity) {
    // Local write only; the server-side create happens in createNewAlbumApiCall.
    albumDao.insertNewAlbum(entity)
}
