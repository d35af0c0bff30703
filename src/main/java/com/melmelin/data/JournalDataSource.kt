package com.melmelin.data

import com.melmelin.models.Journal

/**
 * The has* checks give a yes/no answer per journal id; getJournal gives null for a
 * missing journal.
 */
interface JournalDataSource {

    suspend fun getJournals(): List<Journal>?

    suspend fun getJournal(journalId: Long): Journal?

    suspend fun hasChild(journalId: Long): Boolean

    suspend fun hasEntry(journalId: Long): Boolean

    suspend fun hasFollower(journalId: Long): Boolean
}
