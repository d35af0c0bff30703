/*
 * Runs each sync-record query on the injected IO dispatcher by wrapping the DAO call in
 * withContext. The only exception is the status Flow, which is handed back unchanged.
 */
package com.melmelin.data.repository.sync

import com.melmelin.data.database.dao.SyncDao
import com.melmelin.data.database.tables.SyncEntity
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.SyncRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Singleton
class SyncRepositoryImpl @Inject constructor(
    private val syncDao: SyncDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SyncRepository {
    
    override suspend fun getSync(journalId: Long) = withContext(ioDispatcher) {
        syncDao.getSync(journalId)
    }
    
    /**
     * The declared Unit return type makes withContext's result Unit, whatever the DAO call
     * returns.
     */
    override suspend fun completeSync(journalId: Long, syncing: Boolean, lastSync: Long): Unit = 
        withContext(ioDispatcher) {
            syncDao.completeSync(journalId, syncing, lastSync)
        }
    
    override suspend fun insertSync(syncEntity: SyncEntity): Unit = withContext(ioDispatcher) {
        syncDao.insertSync(syncEntity)
    }
    
    /**
     * There is no dispatcher switch here, so the collector and the DAO decide where the Flow runs.
     */
    override fun getSyncStatus(): Flow<Boolean> = syncDao.getSyncStatus()
}
