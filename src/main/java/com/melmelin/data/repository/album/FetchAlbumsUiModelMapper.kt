/*
 * Converts one AlbumEntity to its domain Album and wraps it as a UIModel.AlbumModel;
 * FetchAlbumsMappedCollector applies this to every paged item.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toAlbum
import com.melmelin.domain.model.UIModel

internal class FetchAlbumsUiModelMapper {
    /**
     * @return [UIModel.AlbumModel] mapped from [AlbumEntity]
     */
    suspend operator fun invoke(entity: AlbumEntity): UIModel.AlbumModel {
        val album = entity.toAlbum()
        return UIModel.AlbumModel(item = album)
    }
}
