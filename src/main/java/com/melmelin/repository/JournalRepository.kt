/*
 * Implements JournalDataSource by forwarding every query, from existence checks to journal
 * lookups, unchanged to the local data source.
 */
package com.melmelin.repository

import com.melmelin.data.JournalDataSource
import com.melmelin.models.Journal
import com.melmelin.testing.OpenForTesting

/**
 * The internal constructor limits direct construction to this module.
 */
@OpenForTesting
class JournalRepository internal constructor(
    private val localDataSource: JournalDataSource
) : JournalDataSource {
    
    /**
     * Each override's return type is inferred from the matching local source method.
     */
    override suspend fun hasEntry(journalId: Long) =
            localDataSource.hasEntry(journalId)

    override suspend fun hasChild(journalId: Long) =
            localDataSource.hasChild(journalId)

    override suspend fun hasFollower(journalId: Long) =
            localDataSource.hasFollower(journalId)

    override suspend fun getJournal(journalId: Long): Journal? =
            localDataSource.getJournal(journalId)

    override suspend fun getJournals(): List<Journal>? =
            localDataSource.getJournals()

}
