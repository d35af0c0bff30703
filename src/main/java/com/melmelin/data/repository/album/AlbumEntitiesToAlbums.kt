package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toAlbumList
import com.melmelin.domain.model.Album

/**
 * List counterpart of FetchAlbumsUiModelMapper, producing plain Album values instead of UIModel
 * wrappers.
 */
internal class AlbumEntitiesToAlbums {
    /**
     * @return [List] of [Album] mapped from [List] of [AlbumEntity]
     */
    suspend operator fun invoke(entities: List<AlbumEntity>): List<Album> {
        return entities.toAlbumList()
    }
}
