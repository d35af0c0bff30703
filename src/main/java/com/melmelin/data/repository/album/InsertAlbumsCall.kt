/*
 * Writes the given album entities to the local database in one insertAll call on the repository's
 * album DAO.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity

internal class InsertAlbumsCall(
    private val repository: AlbumRepositoryImpl,
    private val entities: List<AlbumEntity>,
) {
    suspend operator fun invoke() {
        repository.albumDao.insertAll(
            albums = entities,
        )
    }
}
