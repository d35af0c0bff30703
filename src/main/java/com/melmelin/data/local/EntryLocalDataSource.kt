/*
 * Reads random photo entries of one journal from SQLite and maps each cursor row to a light entry.
 * It selects only the display columns in ENTRY_PROJECTION and skips deleted and private entries.
 * The result is all-or-nothing: exactly limitSize entries, otherwise null.
 */
package com.melmelin.data.local

import android.database.sqlite.SQLiteOpenHelper
import com.melmelin.data.lightEntry
import com.melmelin.models.Entry
import com.melmelin.testing.OpenForTesting

/**
 * Some [Entry] fields are not needed when we need to only display entries, so make it such
 * that try to read and create entries with only the fields that are needed.
 */
@OpenForTesting
class EntryLocalDataSource(private val helper: SQLiteOpenHelper) : EntryDataSource {
    companion object {
        /**
         * Column list spliced into the select; it leaves out deleted and privateMode, which the
         * query uses only in its filter.
         */
        const val ENTRY_PROJECTION: String =
            "Entry.id, " +
                "Entry.journalId, " +
                "Entry.year, " +
                "Entry.month, " +
                "Entry.day, " +
                "Entry.caption, " +
                "Entry.type, " +
                "Entry.attachmentType, " +
                "Entry.blobOriginal, " +
                "Entry.blobThumbnail, " +
                "Entry.blobSmall2, " +
                "Entry.blobLarge, " +
                "Entry.blobMedium"
    }

    override fun getRandomEntries(journalId: Long, limitSize: Int): List<Entry>? {
        val query = "select $ENTRY_PROJECTION from Entry where " +
                "journalId = $journalId and " +
                "type = 'PHOTO' and " +
                "deleted = 0 and " +
                "privateMode = 0 " +
                "order by random() limit $limitSize"
        helper.readableDatabase.rawQuery(query, null).use {
            val entries = mutableListOf<Entry>()
            if (it.moveToFirst()) {
                while (!it.isAfterLast) {
                    entries.add(it.lightEntry)
                    it.moveToNext()
                }
            }
            // Yields null for zero rows and also for fewer rows than requested: with limitSize 5
            // and three matching photos, size 3 fails takeIf, so null.
            return entries.ifEmpty { null }?.takeIf { entriesSubList -> entriesSubList.size == limitSize }
        }
    }
}
