/*
 * Serves the domain PendingUploadRepository from PendingUploadDao and runs most DAO work on the
 * injected IO dispatcher. One-shot calls use withContext(ioDispatcher), while observed queries
 * return the DAO's Flows with flowOn(ioDispatcher). Uploads are grouped by batch id: getBatchIds
 * streams the ids and getPendingUploadsByBatch loads the rows of one batch.
 */
package com.melmelin.data.repository.pendingupload

import com.melmelin.data.database.dao.PendingUploadDao
import com.melmelin.data.database.tables.PendingUploadEntity
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.PendingUploadRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class PendingUploadRepositoryImpl @Inject constructor(
    private val pendingUploadDao: PendingUploadDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PendingUploadRepository {

    /**
     * The expression body makes the return type whatever the DAO insert returns.
     */
    override suspend fun insertPendingUploads(pendingUploads: List<PendingUploadEntity>) = withContext(ioDispatcher) {
        pendingUploadDao.insertPendingUploads(pendingUploads = pendingUploads)
    }

    override suspend fun updatePendingUpload(pendingUpload: PendingUploadEntity) : Long{
        return pendingUploadDao.updatePendingUpload(pendingUpload = pendingUpload)
    }

    override fun getPendingUploadsFlow(): Flow<List<PendingUploadEntity>> {
        // flowOn moves only the upstream DAO emission to the IO dispatcher, and collectors keep
        // their own context.
        return pendingUploadDao.getPendingUploadsFlow().flowOn(ioDispatcher)
    }

    /**
     * The result type is inferred from the DAO's query for the given batch id.
     */
    override suspend fun getPendingUploadsByBatch(batchId: String) = withContext(ioDispatcher) {
        pendingUploadDao.getPendingUploadsByBatch(batchId = batchId)
    }

    override suspend fun getPendingUploadById(id: Long) = withContext(ioDispatcher) {
        pendingUploadDao.getPendingUploadById(id = id)
    }

    override fun getPendingUploadCount(): Flow<Int> {
        return pendingUploadDao.getPendingUploadCount().flowOn(ioDispatcher)
    }

    override suspend fun deletePendingUploadById(id: Long) = withContext(ioDispatcher) {
        pendingUploadDao.deletePendingUploadById(id = id)
    }

    override fun getBatchIds(): Flow<List<String>> {
        return pendingUploadDao.getBatchIds().flowOn(ioDispatcher)
    }
}
