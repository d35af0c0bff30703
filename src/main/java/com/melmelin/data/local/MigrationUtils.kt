/*
 * Schema upgrade steps for the local SQLite database, each a top-level function that runs
 * statements on the SQLiteDatabase it is given. Most catch failures and pass them to EventLog
 * instead of rethrowing, so one failed step does not stop the others. migrateCollectionTable
 * copies Collection rows into Album. migrateCollectionEntryTable then expands each Collection's
 * tagEntries into AlbumEntry and drops Collection and CollectionEntry, so the Album copy has to
 * run first.
 */
package com.melmelin.data.local

import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import com.melmelin.global.EventLog

/**
 * SQLite only accepts an added NOT NULL column with a non-null default, so existing journals get
 * an empty classification.
 */
fun migrateJournalTable(db: SQLiteDatabase) = try {
    db.execSQL("ALTER TABLE Journal ADD COLUMN classification TEXT NOT NULL DEFAULT ''")
} catch (e: Exception) {
    // A failure, such as the column already existing, is logged and swallowed so the upgrade
    // continues.
    EventLog.logException(e)
}

fun migrateUserTable(db: SQLiteDatabase) = try {
    db.execSQL("ALTER TABLE User ADD COLUMN publicUsername TEXT NOT NULL DEFAULT ''")
} catch (e: Exception) {
    EventLog.logException(e)
}

/**
 * ON CONFLICT REPLACE makes a second insert with the same id overwrite the row instead of failing.
 */
fun migrateCollectionTable(db: SQLiteDatabase) = try {
    db.execSQL("CREATE TABLE IF NOT EXISTS Album (" +
            "id INTEGER PRIMARY KEY, userId INTEGER, journalId INTEGER, name TEXT, path TEXT, shareUrl TEXT, description TEXT, sortOrder INTEGER, timestamp INTEGER, lastUpdatedTimestamp INTEGER, deleted INTEGER, isPublic INTEGER" +
            ", UNIQUE (id) ON CONFLICT REPLACE)")
    // No column list is given, so the SELECT order must match Album's declared column order.
    db.execSQL("INSERT INTO Album  SELECT id, userId, journalId, name, path, shareUrl, description, sortOrder, timestamp, lastUpdatedTimestamp, deleted, isPublic " +
            " FROM Collection")
} catch (e: Exception) {
    EventLog.logException(e)
}

fun migrateCollectionEntryTable(db: SQLiteDatabase) {
    // This table is created before the transaction below begins, so it stays even if the copy
    // rolls back.
    db.execSQL("CREATE TABLE IF NOT EXISTS AlbumEntry (" +
            "id INTEGER PRIMARY KEY, sortOrder INTEGER, timestamp INTEGER, lastUpdatedTimestamp INTEGER, pinnedTimestamp INTEGER, deleted INTEGER, entryId INTEGER, albumId INTEGER" +
            ", UNIQUE (id) ON CONFLICT REPLACE, FOREIGN KEY (albumId) REFERENCES Album(id) ON DELETE CASCADE)")

    // The inserts and drops share one transaction: if anything throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, leaving Collection and CollectionEntry intact.
    db.beginTransaction()
    var cursor: Cursor? = null
    try {
        cursor = db.rawQuery("SELECT id, tagEntries FROM Collection", null)
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val idIndex = cursor.getColumnIndexOrThrow("id")
                val tagEntriesIndex = cursor.getColumnIndexOrThrow("tagEntries")
                if (idIndex >= 0 && tagEntriesIndex >= 0) {
                    val collectionId = cursor.getInt(idIndex)
                    val tagEntries  = cursor.getString(tagEntriesIndex)
                    // Collections with null or blank tagEntries add no AlbumEntry rows.
                    if (!tagEntries.isNullOrBlank()) {
                        migrate(collectionId, tagEntries, db)
                    }
                }
            } while (cursor.moveToNext())
        }
        // The cursor over Collection is closed before that table is dropped.
        cursor?.close()
        db.execSQL("DROP TABLE IF EXISTS Collection")
        db.execSQL("DROP TABLE IF EXISTS CollectionEntry")

        db.setTransactionSuccessful()
    } catch (e: Exception) {
        EventLog.logException(e)
    } finally {
        cursor?.close()
        db.endTransaction()
    }
}

// Copies each entry listed in the comma-separated tagEntries into AlbumEntry under the given album id
private fun migrate(collectionId: Int, tagEntries: String, db: SQLiteDatabase) {
    // Empty pieces are dropped, so "3,,7" yields the ids 3 and 7 and two inserts.
    val collection = tagEntries.split(",").filter { it.isNotBlank() }
    // Each id is bound as a parameter and copies the matching CollectionEntry row with albumId set
    // to collectionId; an id with no matching row inserts nothing.
    collection.forEach { id ->
        db.execSQL("INSERT INTO AlbumEntry SELECT id, sortOrder, timestamp,lastUpdatedTimestamp, pinnedTimestamp, deleted, entryId ," +
                "$collectionId" +
                " FROM CollectionEntry WHERE CollectionEntry.id = ?", arrayOf<Any>(id))
    }
}

fun migrateEntryTable(db: SQLiteDatabase) = try {
    // Existing entries get NULL in the new mediaId column.
    db.execSQL("ALTER TABLE Entry ADD COLUMN mediaId REAL")
} catch (e: Exception) {
    EventLog.logException(e)
}

fun migrateJournalToPets(db: SQLiteDatabase) {
    try {
        db.execSQL("CREATE TABLE IF NOT EXISTS Pet (" +
                "\n                id INTEGER PRIMARY KEY, " +
                "\n                name TEXT COLLATE NOCASE, " +
                "\n                species TEXT," +
                "\n                dob TEXT, " +
                "\n                adopt TEXT, " +
                "\n                breed TEXT COLLATE NOCASE," +
                "\n                deleted INTEGER," +
                "\n                avatarOriginal TEXT," +
                "\n                size TEXT," +
                "\n                avatarSmall TEXT," +
                "\n                avatarMedium TEXT," +
                "\n                avatarLarge TEXT," +
                "\n                timestamp INTEGER," +
                "\n                lastUpdatedTimestamp INTEGER," +
                "\n                clientLastUpdatedTimestamp INTEGER" +
                "\n                " +
                ", UNIQUE (id) ON CONFLICT REPLACE)")
        // Both ALTERs share one try, so if the Entry change throws, the Journal column is not
        // added; only SQLException is caught here.
        db.execSQL("ALTER TABLE Entry ADD COLUMN pets TEXT")
        db.execSQL("ALTER TABLE Journal ADD COLUMN pets TEXT")
    } catch (e: SQLException) {
        EventLog.logException(e)
    }
}

fun migrateToVersion38(db: SQLiteDatabase) {
    try {
        // As above, a failure on the first ALTER skips the second.
        db.execSQL("ALTER TABLE CompletedChecklistItem ADD COLUMN petId INTEGER")
        db.execSQL("ALTER TABLE ChannelSubscription ADD COLUMN petId INTEGER")
    } catch (e: SQLException) {
        EventLog.logException(e)
    }
}

fun migrateToVersion39(db: SQLiteDatabase) {
    try {
        db.execSQL("ALTER TABLE User ADD COLUMN hasMemoriesAccess INTEGER NOT NULL DEFAULT 0")
    } catch (e: SQLException) {
        EventLog.logException(e)
    }
}

fun migrateToVersion40(db: SQLiteDatabase) {
    try {
        db.execSQL("ALTER TABLE User ADD COLUMN isSubscribedUser INTEGER NOT NULL DEFAULT 0")
    } catch (e: SQLException) {
        EventLog.logException(e)
    }
}
