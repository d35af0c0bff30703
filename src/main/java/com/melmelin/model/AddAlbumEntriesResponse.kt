/*
 * Holds a status string and optional album entries, null when absent.
 */
package com.melmelin.model

data class AddAlbumEntriesResponse constructor(
		val status: String,
		val tagEntries: List<AlbumEntry>? = null
)
