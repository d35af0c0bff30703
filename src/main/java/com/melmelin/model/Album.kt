/*
 * Holds an album whose constructor fields alone drive data class equality and copying; mutable
 * body properties such as timestamps, flags and entries are left out of both.
 */
package com.melmelin.model

data class Album constructor(
        val id: Long,
        val journalId: Long,
        val name: String = "",
        val description: String? = null
) {

    var userId: Long? = null
    var timestamp: Long = 0L
    var lastUpdatedTimestamp: Long = 0L
    var isPublic: Boolean = false
    var deleted: Boolean = false
    var sortOrder: Int = 0
    var path: String? = ""
    var shareUrl: String? = ""

    var tagEntries: List<AlbumEntry>? = null
}
