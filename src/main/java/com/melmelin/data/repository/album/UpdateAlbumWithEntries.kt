package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.toEntityList
import com.melmelin.data.network.response.AddEntriesToAlbumResponse

/**
 * Persistence step for [AlbumRepositoryImpl.addAlbumEntries]. Sets the local album's
 * entry ids from the returned tag entries, stores those tag entries and updates the album row.
 */
internal suspend fun updateAlbumWithEntries(
    repo: AlbumRepositoryImpl,
    albumId: Long,
    response: AddEntriesToAlbumResponse,
) {
    // The album's entry list is replaced by the entry ids from the response.
    val existingAlbum = repo.albumDao.getAlbumById(albumId) ?: return
    // An empty tagEntries list leaves the album with no entry ids.
    existingAlbum.entriesList = response.tagEntries.map { it.entryId }
    repo.tagEntryDao.insertAll(response.tagEntries.toEntityList())
    // Runs after the tag entries are stored, so every listed id already has its tag entry.
    repo.albumDao.updateAlbum(existingAlbum)
}
