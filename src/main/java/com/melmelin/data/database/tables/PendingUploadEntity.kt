/*
 * Room row in upload_data for one pending media upload. It links a batch and journal to the
 * upload's state, an optional encoding job status and an optional entry id.
 */
package com.melmelin.data.database.tables

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melmelin.domain.model.Media

/**
 * Leaving id at 0 lets Room generate the key on insert. The timeMap and sizeMap columns default to
 * empty maps, while mediaItem, encodingJobStatus and entryId default to null.
 */
@Entity(tableName = "upload_data")
@Keep
data class PendingUploadEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "batch_id")
    val batchId: String,
    @ColumnInfo(name = "journal_id")
    val journalId: Long,
    @ColumnInfo(name = "client_ref")
    val clientRef: String?,
    @ColumnInfo(name = "time_map")
    val timeMap: Map<String, Long> = mapOf(),
    @ColumnInfo(name = "size_map")
    val sizeMap: Map<String, Long> = mapOf(),
    @ColumnInfo(name = "media_item")
    val mediaItem: Media? = null,
    @ColumnInfo(name = "upload_state")
    val uploadState: UploadState,
    @ColumnInfo(name = "encoding_job_status")
    val encodingJobStatus: EncodingJobStatus? = null,
    @ColumnInfo(name = "upload_metadata")
    val uploadMetaData: String,
    @ColumnInfo(name = "entry_id")
    val entryId: Long? = null
)
