/*
 * For each entry id, in order, looks up the tag entry that links it to the album and appends that
 * tag entry's id to the caller's list.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.toTagEntry

internal suspend fun AlbumRepositoryImpl.collectTagEntryIds(
    entries: List<Long>,
    albumId: Long,
    tagEntryIds: MutableList<Long>,
) {
    entries.forEach { entryId ->
        val tagEntry = tagEntryDao.getTagByEntryId(albumId = albumId, entryId = entryId)
        tagEntryIds.add(tagEntry.toTagEntry().id)
    }
}
