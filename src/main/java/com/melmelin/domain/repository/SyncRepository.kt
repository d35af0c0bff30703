/*
 * Declares per-journal sync records that are read by journal id, inserted, completed with a flag
 * and timestamp, and watched through a Boolean Flow.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.SyncEntity
import kotlinx.coroutines.flow.Flow

interface SyncRepository : BaseRepository {
    suspend fun getSync(journalId: Long): SyncEntity?
    suspend fun completeSync(journalId: Long, syncing: Boolean, lastSync: Long)
    suspend fun insertSync(syncEntity: SyncEntity)
    fun getSyncStatus(): Flow<Boolean>
}
