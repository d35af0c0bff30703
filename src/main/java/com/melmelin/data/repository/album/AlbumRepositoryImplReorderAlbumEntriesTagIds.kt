package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.toTagEntry

// Resolves each entry id to the id of its tag entry in the album.
internal suspend inline fun AlbumRepositoryImpl.setTagIds(
    entryIds: List<Long>,
    albumId: Long,
    tagEntryIds: MutableList<Long>,
) {
    // Ids are appended in entryIds order, so tagEntryIds carries the new sort order after any ids
    // already in it.
    entryIds.forEach { entryId ->
        val tagByEntryId = tagEntryDao.getTagByEntryId(albumId, entryId)
        val tagEntry = tagByEntryId.toTagEntry()
        tagEntryIds.add(tagEntry.id)
    }
}
