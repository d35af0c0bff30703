/*
 * Network model of an album that nests entries and tags, with the rest as flat id, flag, timestamp
 * and text fields.
 */
package com.melmelin.data.network.model

data class AlbumNetwork(
    val id: Long,
    val deleted: Boolean,
    val timestamp: Long,
    val lastUpdatedTimestamp: Long,
    val tagEntries: List<TagEntry>?,
    val earliestEntry: EntryNetwork?,
    val latestEntry: EntryNetwork?,
    val pinnedTagEntry: PinnedTagEntry?,
    val description: String?,
    val userId: Long,
    val sortOrder: Long,
    val journalId: Long,
    val isPublic: Boolean,
    val shareUrl: String,
    val themeId: Long,
    val name: String,
    val path: String,
    val URL: String
)
