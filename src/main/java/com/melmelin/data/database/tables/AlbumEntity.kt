/*
 * One album row for the local database: plain columns, nullable ids of its earliest, latest and
 * pinned-tag entries, and a Blob.
 */
package com.melmelin.data.database.tables

import com.melmelin.domain.model.Blob

/**
 * entriesList is the only var, so the list of entry ids can be replaced after construction while
 * all other fields stay fixed.
 */
data class AlbumEntity(
    val albumId: Long,
    val timeStamp: Long,
    val lastUpdatedTimestamp: Long,
    val sortOrder: Long,
    val userId: Long,
    val journalId: Long,
    val name: String,
    val description: String,
    val deleted: Boolean,
    val isPublic: Boolean,
    val shareUrl: String,
    val themeId: Long,
    val path: String,
    val url: String,
    val earliestEntryId: Long?,
    val latestEntryId: Long?,
    val pinnedTagEntryId: Long?,

    val blob: Blob,

    var entriesList: List<Long>
)
