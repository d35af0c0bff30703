/*
 * Declares storage for pending upload records grouped by a string batch id. Inserts return a list
 * of Long ids, and the count, batch ids and full list are exposed as Flows.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.PendingUploadEntity
import kotlinx.coroutines.flow.Flow

interface PendingUploadRepository : BaseRepository {
    suspend fun insertPendingUploads(pendingUploads: List<PendingUploadEntity>): List<Long>
    suspend fun getPendingUploadsByBatch(batchId: String): List<PendingUploadEntity>
    /**
     * Nullable, so an unknown id yields no record.
     */
    suspend fun getPendingUploadById(id: Long): PendingUploadEntity?
    suspend fun deletePendingUploadById(id: Long)
    suspend fun updatePendingUpload(pendingUpload: PendingUploadEntity): Long
    fun getPendingUploadCount(): Flow<Int>
    fun getBatchIds(): Flow<List<String>>
    fun getPendingUploadsFlow(): Flow<List<PendingUploadEntity>>
}
