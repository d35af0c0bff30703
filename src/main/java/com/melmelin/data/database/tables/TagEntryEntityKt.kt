/*
 * Converts tag entries between the network model TagEntry and the stored TagEntryEntity, one at a
 * time or as lists, copying fields by position.
 */
@file:JvmName("TagEntryEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.data.network.model.TagEntry

fun TagEntryEntity.toTagEntry() :TagEntry{
    return TagEntry(id,deleted,timestamp,lastUpdatedTimestamp,entryId,albumId,sortOrder,pinnedTimestamp,url)
}
fun TagEntry.toEntity() : TagEntryEntity{
    // The model's tagId is stored in albumId and its URL in url, and toTagEntry passes them back
    // in the same positions.
    return TagEntryEntity(id,deleted,timestamp,lastUpdatedTimestamp,entryId,tagId,sortOrder,pinnedTimestamp,URL)
}
fun List<TagEntry>.toEntityList() : List<TagEntryEntity>{
    // Builds a new list in source order, so an empty input gives an empty list.
    val list: MutableList<TagEntryEntity> = mutableListOf()
    this.forEach {
        list.add(TagEntryEntity(it.id,it.deleted,it.timestamp,it.lastUpdatedTimestamp,it.entryId,it.tagId,it.sortOrder,it.pinnedTimestamp,it.URL))
    }
    return list
}
fun List<TagEntryEntity>.toTagEntryList() : List<TagEntry>{
    val list: MutableList<TagEntry> = mutableListOf()
    this.forEach {
        list.add(TagEntry(it.id,it.deleted,it.timestamp,it.lastUpdatedTimestamp,it.entryId,it.albumId,it.sortOrder,it.pinnedTimestamp,it.url))
    }
    return list
}
