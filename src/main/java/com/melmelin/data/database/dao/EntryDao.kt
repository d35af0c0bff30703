/*
 * Entry table access comes in three shapes: a PagingSource for the timeline, Flows for observed
 * lists, and suspend calls for one-shot reads and writes. Most journal reads take a showPrivate
 * flag. Many reads return EntryDataEntity from the relations package rather than the bare
 * EntryEntity row.
 */
package com.melmelin.data.database.dao

import androidx.paging.PagingSource

import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.feature.memory.calendar.CalendarEntry

import kotlinx.coroutines.flow.Flow

interface EntryDao : BaseDao {

    fun getPagingTimelineEntries(journalId: Long, showPrivate: Boolean): PagingSource<Int, EntryEntity>

    suspend fun getMonthlyEntries(journalId: Long, yearMonth: String): List<EntryDataEntity>

    /**
     * Returns CalendarEntry from the memory calendar feature, which is a projection rather than a
     * table entity.
     */
    fun getEntriesForMemories(journalId: Long, showPrivate: Boolean): Flow<List<CalendarEntry>>

    fun getEntriesForDate(journalId: Long, date: String, showPrivate: Boolean): Flow<List<EntryDataEntity>>

    fun getEntriesForIds(entryIds: List<Long>, showPrivate: Boolean): Flow<List<EntryDataEntity>>

    /**
     * Accepts a null id, matching getEntry below.
     */
    suspend fun deleteEntry(entryId: Long?)

    /**
     * Null when no entry with the id is stored.
     */
    suspend fun getEntry(entryId: Long?): EntryDataEntity?

    fun getFlashbackEntries(journalId: Long, oldestEntryCreatedAt: Long): Flow<List<EntryEntity>>

    suspend fun getRandomFlashbackEntry(journalId: Long, oldestEntryCreatedAt: Long): EntryEntity?

    suspend fun getEntriesByIds(entryIds: List<Long>): List<EntryDataEntity>

    suspend fun insertEntry(entry: EntryEntity): Long

    fun getLastUpdatedTimestamp(journalId: Long): Flow<Long?>

    fun getAlbumSortedEntries(entryIds: List<Long>, albumId: Long): Flow<List<EntryDataEntity>>


    /**
     * Returns a nullable list, so callers must handle null as well as an empty list.
     */
    suspend fun getFavoriteEntries(journalId: Long): List<EntryDataEntity>?

    suspend fun searchEntries(
        journalId: Long,
        showPrivate: Boolean,
        query: String,
        beanId: Long?
    ): List<EntryDataEntity>

    /**
     * Unlike the other range and recent reads, this one takes no journalId.
     */
    fun getEntriesForTimePeriod(startTime: Long, endTime: Long, showPrivate: Boolean): Flow<List<EntryDataEntity>>

    fun getLastMonthEntries(journalId: Long, firstDayMillis: Long, lastDayMillis: Long): Flow<List<EntryEntity>>

    suspend fun getSurpriseFlashbacks(journalId: Long, lastMonthTimestamp: Long): List<EntryDataEntity>

    /**
     * Uses the name allowPrivate where the sibling reads say showPrivate.
     */
    suspend fun getSlideshowEntries(
        journalId: Long,
        allowPrivate: Boolean
    ): List<EntryDataEntity>

    fun getRecentEntries(userId: Long?, journalId: Long, minDate: Long, limit: Int): Flow<List<EntryDataEntity>>

    fun getEntryCount(journalId: Long): Flow<Int>
}
