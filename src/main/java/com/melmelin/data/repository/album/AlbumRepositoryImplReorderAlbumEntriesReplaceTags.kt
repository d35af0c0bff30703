/*
 * Replaces an album's stored tag entries with the given list, deleting by the response tag's id
 * before inserting.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.toEntityList
import com.melmelin.data.network.model.TagEntry
import com.melmelin.data.network.response.CreateAlbumResponse

internal suspend inline fun AlbumRepositoryImpl.replaceTags(
    response: CreateAlbumResponse,
    tagEntries: List<TagEntry>,
) {
    tagEntryDao.deleteTagsFromAlbum(response.tag!!.id)
    tagEntryDao.insertAll(tagEntries.toEntityList())
}
