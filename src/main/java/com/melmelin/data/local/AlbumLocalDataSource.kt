/*
 * Reads and writes albums and album entries directly in the helper's SQLite database, using SQL
 * strings built around the numeric ids. Readers map each cursor row through extension properties
 * and return null rather than an empty list when no row matches. Writers replace rows on a key
 * conflict, and album entries are written or deleted as a group inside one transaction.
 * insertOrUpdateAlbums routes each album to a delete or a write according to its deleted flag.
 */
package com.melmelin.data.local

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.melmelin.data.album
import com.melmelin.data.albumCover
import com.melmelin.data.CV
import com.melmelin.data.displayableAlbumItem
import com.melmelin.model.Album
import com.melmelin.model.AlbumEntry
import com.melmelin.model.AlbumIds
import com.melmelin.model.DisplayableAlbum
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.model.TagEntryIds
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class AlbumLocalDataSource(
        private val helper: SQLiteOpenHelper
) : AlbumDataSource {

    override fun getAlbum(albumId: Long): Album? {

        var album: Album? = null

        val query = "SELECT * FROM Album WHERE Album.id = $albumId"

        // Only the first matching row is read; with no row the result stays null.
        helper.readableDatabase.rawQuery(query, null).use {
            if (it.moveToFirst()) {
                album = it.album
            }
        }
        return album
    }

    override fun getAlbumCovers(journalId: Long): List<DisplayableAlbum>? {
        var items: MutableList<DisplayableAlbum>? = null
        var cover: DisplayableAlbum? = null
        // Each album is paired with its most recent entry as cover
        val query = "SELECT Album.id, Album.name, Entry.blobSmall2, Entry.type, Entry.attachmentType " +
                "FROM Album LEFT JOIN AlbumEntry ON AlbumEntry.id = " +
                "(SELECT id FROM AlbumEntry WHERE AlbumEntry.albumId = Album.id ORDER BY sortOrder DESC LIMIT 1) " +
                "LEFT JOIN Entry on AlbumEntry.entryId = Entry.id " +
                "WHERE Album.journalId = $journalId and Album.deleted = 0 " +
                "ORDER BY Album.sortOrder DESC, Album.timestamp DESC"

        // A journal with no live albums gives null, not an empty list; because of the left joins,
        // an album without entries still gives a row, with null entry columns.
        helper.readableDatabase.rawQuery(query, null).use {
            if (it.moveToFirst()) {
                items = mutableListOf()
                while (!it.isAfterLast) {
                    cover = it.albumCover
                    items?.add(cover!!)
                    it.moveToNext()
                }
            }
        }
        return items
    }

    override fun getAlbumEntries(albumId: Long): List<DisplayableAlbumItem>? {
        var items: MutableList<DisplayableAlbumItem>? = null
        var item: DisplayableAlbumItem? = null
        // AlbumEntry.id is aliased so it does not collide with Entry.id in the row. The
        // Entry.deleted = 0 test in WHERE is false when Entry.deleted is NULL, so an album entry
        // with no matching Entry row is left out despite the left join.
        val query = "SELECT AlbumEntry.id 'albumEntryId', Entry.id, Entry.year, Entry.month, Entry.day, " +
                "Entry.caption, Entry.type, Entry.attachmentType, Entry.blobOriginal, Entry.blobThumbnail, " +
                "Entry.blobSmall2, Entry.blobLarge, Entry.blobMedium " +
                "FROM AlbumEntry LEFT JOIN Entry ON AlbumEntry.entryId = Entry.id " +
                "WHERE AlbumEntry.albumId = $albumId and Entry.deleted = 0 and " +
                "AlbumEntry.deleted = 0 ORDER BY AlbumEntry.sortOrder DESC"

        helper.readableDatabase.rawQuery(query, null).use {
            if (it.moveToFirst()) {
                items = mutableListOf()
                while (!it.isAfterLast) {
                    item = it.displayableAlbumItem
                    items?.add(item!!)
                    it.moveToNext()
                }
            }
        }

        return items
    }

    override fun insertOrUpdateAlbums(album: List<Album>) {
        album.forEach { item ->
            if (item.deleted) {
                deleteAlbum(item.id)
            } else {
                insertOrUpdateAlbum(item)
            }
        }
    }

    override fun insertOrUpdateAlbum(album: Album) {
        // CONFLICT_REPLACE removes an existing row that clashes on a key and inserts the new one,
        // so one call serves as both insert and update.
        helper.writableDatabase.insertWithOnConflict(Table.Album.toString(), null,
                album.CV, SQLiteDatabase.CONFLICT_REPLACE)
        val tagEntries = album.tagEntries
        // A null or empty tagEntries list leaves the existing album entries untouched.
        if (tagEntries != null && tagEntries.isNotEmpty()) {
            insertOrUpdateAlbumEntries(tagEntries)
        }
    }

    override fun deleteAlbumIds(albumIds: AlbumIds) {
        albumIds.tagIds.forEach {
            deleteAlbum(it.toLong())
        }
    }

    override fun deleteAlbum(albumId: Long) {
        helper.writableDatabase.delete(Table.Album.toString(), "id = $albumId", null)
    }

    override fun insertOrUpdateAlbumEntries(albumEntries: List<AlbumEntry>) {
        val database = helper.writableDatabase
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every entry written in this call.
        database.beginTransaction()
        try {
            albumEntries.forEach { albumEntry ->
                database.insertWithOnConflict(Table.AlbumEntry.toString(), null,
                        albumEntry.CV, SQLiteDatabase.CONFLICT_REPLACE)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteAlbumEntries(albumEntryIds: TagEntryIds) {
        val database = helper.writableDatabase
        database.beginTransaction()
        try {
            albumEntryIds.tagEntryIds.forEach { albumEntryId ->
                deleteAlbumEntry(albumEntryId.toLong())
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteAlbumEntry(albumEntryId: Long) {
        helper.writableDatabase.delete(Table.AlbumEntry.toString(), "id = $albumEntryId", null)
    }

    override fun getLastUpdatedAlbum(journalId: Long): Long {

        // MAX over no rows still returns one row holding NULL, so a journal without albums yields
        // 0; timestamps 300 and 500 give 500.
        var max = 0L

        val query = "select MAX(lastUpdatedTimestamp) from Album Where Album.journalId = $journalId"

        helper.readableDatabase.rawQuery(query, null).use {
            if (it.moveToFirst()) {
                if (!it.isNull(0)) {
                    max = it.getLong(0)
                }
            }
        }

        return max
    }
}
