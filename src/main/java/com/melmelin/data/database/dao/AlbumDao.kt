/*
 * Album table access: a paged read per journal, a nullable single lookup, inserts of one or many
 * albums, updates, deletes by id, by id list or of all albums, and the latest update timestamp,
 * which may be null.
 */
package com.melmelin.data.database.dao

import androidx.paging.PagingSource

import com.melmelin.data.database.tables.AlbumEntity

interface AlbumDao : BaseDao {

    fun getAlbums(journalId: Long): PagingSource<Int, AlbumEntity>


    suspend fun getAlbumById(albumId: Long): AlbumEntity?

    fun insertAll(albums: List<AlbumEntity>)

    fun insertNewAlbum(album: AlbumEntity)

    suspend fun deleteItemById(albumId: Long)

    suspend fun updateAlbum(album: AlbumEntity)

    suspend fun deleteAllAlbums()

    suspend fun deleteAlbums(albumIds: List<Long>)

    suspend fun getLastUpdatedTimeStamp(): Long?
}
