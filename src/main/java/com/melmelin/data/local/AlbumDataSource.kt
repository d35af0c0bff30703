/*
 * Declares album storage: reading an album, a journal's album covers and an album's entries,
 * writing albums and album entries, deleting them by single id or id set, and reading a journal's
 * newest album timestamp.
 */
package com.melmelin.data.local

import com.melmelin.model.Album
import com.melmelin.model.AlbumEntry
import com.melmelin.model.AlbumIds
import com.melmelin.model.DisplayableAlbum
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.model.TagEntryIds

interface AlbumDataSource {

    fun getAlbum(albumId: Long): Album?

    fun getAlbumCovers(journalId: Long): List<DisplayableAlbum>?

    fun getAlbumEntries(albumId: Long): List<DisplayableAlbumItem>?

    fun insertOrUpdateAlbums(album: List<Album>)

    fun insertOrUpdateAlbum(album: Album)

    fun deleteAlbumIds(albumIds: AlbumIds)

    fun deleteAlbum(albumId: Long)

    fun insertOrUpdateAlbumEntries(albumEntries: List<AlbumEntry>)

    fun deleteAlbumEntries(albumEntryIds: TagEntryIds)

    fun deleteAlbumEntry(albumEntryId: Long)

    fun getLastUpdatedAlbum(journalId: Long): Long
}
