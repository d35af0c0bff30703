/*
 * Links an entry to a tag; only id, entryId and tagId affect equality.
 */
package com.melmelin.model

data class AlbumEntry constructor(
		val id: Long,
		val entryId: Long,
		val tagId: Long
) {

	var timestamp: Long = 0
	var pinnedTimestamp: Long = 0
	var lastUpdatedTimestamp: Long = 0
	var sortOrder: Int = 0
	var deleted: Boolean = false
}
