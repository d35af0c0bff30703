/*
 * Room DAO for the queue of attachment uploads that have not finished yet. Rows are grouped by
 * batchId and ordered by entry and attachment. Observers can watch the whole queue, its distinct
 * batches or its size, and single rows are fetched, updated or deleted by id.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melmelin.data.database.tables.PendingUploadEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PendingUploadDao : BaseDao {

    /**
     * The ordering keeps each batch's rows together, sorted by entry and then attachment.
     */
    @Query("SELECT * FROM pending_uploads_table ORDER BY batchId, entryId, attachmentId")
    fun getPendingUploadsFlow(): Flow<List<PendingUploadEntity>>

    /**
     * REPLACE overwrites a row with the same id and returns its rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPendingUploads(pendingUploads: List<PendingUploadEntity>): List<Long>

    /**
     * Returns null if the upload is no longer queued.
     */
    @Query("SELECT * FROM pending_uploads_table WHERE id = :id")
    suspend fun getPendingUploadById(id: Long): PendingUploadEntity?

    @Query("SELECT * FROM pending_uploads_table WHERE batchId = :batchId ORDER BY attachmentId")
    suspend fun getPendingUploadsByBatch(batchId: String): List<PendingUploadEntity>

    /**
     * Removes one upload by id.
     */
    @Query("DELETE FROM pending_uploads_table WHERE id = :id")
    suspend fun deletePendingUploadById(id: Long)

    /**
     * Matches the row by its primary key.
     */
    @Update
    suspend fun updatePendingUpload(pendingUpload: PendingUploadEntity): Long

    /**
     * One emission per change listing each batch once.
     */
    @Query("SELECT DISTINCT batchId FROM pending_uploads_table")
    fun getBatchIds(): Flow<List<String>>

    /**
     * Live count of all queued uploads, for example 0 when the queue is empty.
     */
    @Query("SELECT COUNT(*) FROM pending_uploads_table")
    fun getPendingUploadCount(): Flow<Int>
}
