/*
 * Converts albums from network responses to database entities, and from entities to domain Album
 * objects, singly or as lists. The list functions map each item in order with the same field
 * mapping as their single-item counterparts. The JvmName annotation fixes the generated Java class
 * name for these top-level functions.
 */
@file:JvmName("AlbumEntityKt")

package com.melmelin.data.database.tables

import com.melmelin.data.network.model.AlbumNetwork
import com.melmelin.domain.model.Album
import com.melmelin.feature.memory.album.getAlbumBlob
import com.melmelin.feature.memory.album.getEntryIds

/**
 * Only twelve fields reach Album; lastUpdatedTimestamp, sortOrder, themeId, url and the three
 * entry ids are dropped.
 */
fun AlbumEntity.toAlbum(): Album {
    return Album(
        albumId,
        name,
        description,
        timeStamp,
        path,
        deleted,
        isPublic,
        shareUrl,
        journalId,
        userId,
        blob,
        entriesList
    )
}

/**
 * A null description is stored as an empty string, and each nested entry is reduced to its id,
 * staying null when the entry is absent.
 */
fun AlbumNetwork.toEntity(): AlbumEntity {
    return AlbumEntity(
        id,
        timestamp,
        lastUpdatedTimestamp,
        sortOrder,
        userId,
        journalId,
        name,
        description ?: "",
        deleted,
        isPublic,
        shareUrl,
        themeId,
        path,
        URL,
        earliestEntry?.id,
        latestEntry?.id,
        pinnedTagEntry?.id,
        this.getAlbumBlob(),
        this.getEntryIds()
    )
}

/**
 * Repeats toEntity's mapping inline for each item; an empty input gives an empty list.
 */
fun List<AlbumNetwork>.toEntityList(): List<AlbumEntity> {
    val list = arrayListOf<AlbumEntity>()
    this.forEach {
        list.add(
            AlbumEntity(
                it.id,
                it.timestamp,
                it.lastUpdatedTimestamp,
                it.sortOrder,
                it.userId,
                it.journalId,
                it.name,
                it.description ?: "",
                it.deleted,
                it.isPublic,
                it.shareUrl,
                it.themeId,
                it.path,
                it.URL,
                it.earliestEntry?.id,
                it.latestEntry?.id,
                it.pinnedTagEntry?.id,
                it.getAlbumBlob(),
                it.getEntryIds()
            )
        )
    }
    return list
}

/**
 * Repeats toAlbum's mapping inline, keeping input order.
 */
fun List<AlbumEntity>.toAlbumList(): List<Album> {
    val list = arrayListOf<Album>()
    this.forEach {
        list.add(
            Album(
                it.albumId,
                it.name,
                it.description,
                it.timeStamp,
                it.path,
                it.deleted,
                it.isPublic,
                it.shareUrl,
                it.journalId,
                it.userId,
                it.blob,
                it.entriesList
            )
        )
    }
    return list
}
