/*
 * Room DAO for the sync state of each journal in sync_table, which holds a syncing flag and a
 * lastSync time. Callers insert or replace a row, read it by journalId, mark a sync finished and
 * observe the syncing flag.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.data.database.tables.SyncEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncDao: BaseDao {

    /**
     * REPLACE overwrites the existing row for the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSync(syncEntity: SyncEntity?)

    /**
     * Returns null for a journal that has never been synced.
     */
    @Query("SELECT * FROM sync_table where journalId = :journalId")
    suspend fun getSync(journalId: Long): SyncEntity?

    @Query("UPDATE sync_table SET syncing = :syncing, lastSync = :lastSync WHERE journalId=:journalId")
    suspend fun completeSync(journalId: Long, syncing: Boolean, lastSync: Long)

    /**
     * With a single-value return type, Room maps only the first row's syncing value.
     */
    @Query("SELECT syncing FROM sync_table")
    fun getSyncStatus(): Flow<Boolean>
}
