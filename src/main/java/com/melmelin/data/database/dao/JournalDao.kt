/*
 * Room DAO for journals. Reads hide rows with isDeleted set, while lookups by id and deleteJournal
 * use the id column with no such filter. Whole journals are inserted with replace-on-conflict, and
 * partial updates go through UpdateJournalEntity and UpdateJournalPrefEntity, which change only
 * their own columns.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.types.UpdateJournalEntity
import com.melmelin.data.database.types.UpdateJournalPrefEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface JournalDao: BaseDao {

    /**
     * Get All Journals
     */
    @Query("SELECT * FROM journal_table WHERE isDeleted = 0")
    fun getJournalsFlow(): Flow<MutableList<JournalEntity>>

    /**
     * One-shot version of getJournalsFlow with the same soft-delete filter.
     */
    @Query("SELECT * FROM journal_table WHERE isDeleted = 0")
    suspend fun getJournals(): List<JournalEntity>

    /**
     * Emits only the ids of journals that are not soft-deleted.
     */
    @Query("SELECT journalId FROM journal_table WHERE isDeleted = 0")
    fun getJournalsIds(): Flow<List<Long?>>

    /**
     * Insert Journals
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(journal: List<JournalEntity>): MutableList<Long>

    /**
     * Update Journal By Entity
     */
    @Update
    suspend fun updateJournal(payload: UpdateJournalEntity): Int

    /**
     * Update Activity Preference
     */
    @Update
    suspend fun updateJournalActivityPref(payload: UpdateJournalPrefEntity): Int

    /**
     * Get Journal By Id
     */
    @Query("SELECT * FROM journal_table WHERE id =:journalId")
    fun getJournalById(journalId: Long): Flow<JournalEntity>

    /**
     * Get Primary Journal Title
     */
    @Query("SELECT title FROM journal_table WHERE isPrimaryJournal =:journalId")
    fun getPrimaryJournalTitle(journalId: Long?): Flow<String>

    /**
     * Delete Journal
     */
    @Query("DELETE FROM journal_table WHERE id =:journalId")
    suspend fun deleteJournal(journalId: Long?): Unit
}
