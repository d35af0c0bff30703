/*
 * Deletes the given tag entries from the album. If the album still exists, it then removes the
 * given entry ids from its entriesList and saves it.
 */
package com.melmelin.data.repository.album

internal suspend fun AlbumRepositoryImpl.removeTagsFromAlbum(
    albumId: Long,
    tagEntryIds: List<Long>,
    entries: List<Long>,
) {
    tagEntryDao.deleteTagsByIdFromAlbum(albumId = albumId, tagList = tagEntryIds)
    val album = albumDao.getAlbumById(albumId) ?: return
    album.entriesList = album.entriesList.filter { entryId -> entries.contains(entryId).not() }
    albumDao.updateAlbum(album)
}
