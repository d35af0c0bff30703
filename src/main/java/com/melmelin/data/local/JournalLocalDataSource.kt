/*
 * Answers journal questions with direct SQLite queries: whether a journal has entries, children or
 * followers, and loading one or all journals. Each method opens a cursor on the readable database
 * and closes it through use. All of them read only the first row except getJournals, which walks
 * every row.
 */
package com.melmelin.data.local

import android.database.sqlite.SQLiteOpenHelper
import com.melmelin.data.JournalDataSource
import com.melmelin.data.journal
import com.melmelin.models.Journal

class JournalLocalDataSource(private val helper: SQLiteOpenHelper) : JournalDataSource {

    override suspend fun hasEntry(journalId: Long): Boolean {
        val query = "SELECT count(*) FROM Entry WHERE Entry.journalId = $journalId"
        helper.readableDatabase.rawQuery(query, null).use {
            if (it.moveToFirst()) return it.getLong(0) > 0
            return false
        }
    }

    override suspend fun hasChild(journalId: Long): Boolean {
        val query = "SELECT children FROM Journal WHERE id = $journalId"
        helper.readableDatabase.rawQuery(query, null).use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow("children")
                // The children column counts as present only when it is non-null and holds
                // non-blank text; a missing journal row also gives false.
                return !it.isNull(columnIndex) && !it.getString(columnIndex).isNullOrBlank()
            }
            return false
        }
    }

    override suspend fun hasFollower(journalId: Long): Boolean {
        val query = "SELECT count(*) FROM Follower WHERE Follower.journalId = $journalId"
        helper.readableDatabase.rawQuery(query, null).use {
            // Requires more than one follower row, so a count of exactly 1 yields false.
            if (it.moveToFirst()) return it.getLong(0) > 1
            return false
        }
    }

    override suspend fun getJournal(journalId: Long): Journal? {
        val query = "SELECT * FROM Journal WHERE Journal.id = $journalId"
        helper.readableDatabase.rawQuery(query, null).use {
            if (it.moveToFirst()) return it.journal
            return null
        }
    }

    override suspend fun getJournals(): List<Journal>? {
        val query = "SELECT * FROM Journal"
        helper.readableDatabase.rawQuery(query, null).use {
            val journals = mutableListOf<Journal>()
            if (it.moveToFirst()) {
                while (!it.isAfterLast) {
                    journals.add(it.journal)
                    it.moveToNext()
                }
            }
            // An empty Journal table gives null rather than an empty list.
            return journals.ifEmpty { null }
        }
    }
}
