/*
 * Removes the albums with the given ids through the repository's album DAO.
 */
package com.melmelin.data.repository.album

suspend fun deleteAlbumsFromDao(repository: AlbumRepositoryImpl, albumIds: List<Long>) {
    repository.albumDao.deleteAlbums(albumIds)
}
